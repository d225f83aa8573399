/*
 * Shows one of two layouts for a connection flow, chosen by an int status extra, and fills the
 * first layout with details that arrive through BeldenorDataListener. onCreate sets the starting
 * status and registers the listener with this activity as its callback. It also wires the connect
 * link, the explore link and a view model event. onBeldenorDetailsLoaded detaches the database
 * listener, fills the labels and stores the second-screen data the details sheet needs.
 * showBottomSheet uses the view model's accountStatus to choose between a PortfolioStatusSheet and
 * a BeldenorDetailsFragment, dismissing the previous sheet of that kind first.
 */
package ralrevik.application.ui.beldenor

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseActivity
import app.databinding.TaxDetailBinding
import app.ui.common2.ClickBinder
import app.ui.callbacks.TaggedLambda
import listeners.ButtonClickListener
import app.portfolio.ui.AccountStatus
import app.portfolio.ui.PortfolioStatusSheet
import app.auth2.FirebaseStore
import ralrevik.application.R
import ralrevik.application.utils.Utils
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import ralrevik.application.data.remote.apimanager.ConnectionState
import ralrevik.application.ui.beldenor.models.BeldenorScreenOneDM
import ralrevik.application.ui.beldenor.models.BeldenorScreenTwoDM

/**
 * The "BELDENOR_STATUS" extra picks which layout shows. The connect action opens either the
 * portfolio status sheet or the details sheet.
 */
class BeldenorActivity : BaseActivity(), BeldenorDataListener.BeldenorDetailsCallback, ButtonClickListener
{
    // Kept so showBottomSheet can dismiss the previous details sheet before it shows a new one.
    var beldenorBottomSheet: BeldenorDetailsFragment? = null
    // Null until onBeldenorDetailsLoaded runs; while it is null, showBottomSheet opens no details
    // sheet.
    var screenTwoData: BeldenorScreenTwoDM? = null
    // Created in onCreate; its selfReference is what onBeldenorDetailsLoaded detaches from the
    // database.
    lateinit var beldenorListener: BeldenorDataListener
    lateinit var mBinding : TaxDetailBinding
    // Kept so that a repeated tap replaces the open portfolio sheet instead of stacking a second
    // one.
    var portfolioSheet: PortfolioStatusSheet? = null

    companion object
    {
        const val INITIAL_STATUS = 0
    }

    // The viewModels delegate creates the view model on first access and keeps it for this
    // activity across configuration changes.
    val viewModel by viewModels<BeldenorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_beldenor)
        // The toolbar binding is nullable, so this setup is skipped when it is absent; the binding
        // gets this activity, whose onButtonClick handles close_icon.
        mBinding.toolbar?.apply {
            rowFive.visibility = View.GONE
            rowFour.visibility = View.VISIBLE
            titleText.text = getString(R.string.txt_details)
            setViewModel(this@BeldenorActivity)
        }

        beldenorListener = BeldenorDataListener(this@BeldenorActivity)
        // Stays true until onBeldenorDetailsLoaded sets it to false.
        mBinding.taxEnabled = true
        // While the status stays KycVerified, showBottomSheet takes the details-sheet branch.
        viewModel.accountStatus = AccountStatus.KycVerified

        // A missing extra yields INITIAL_STATUS, 0, which lands in whichever branch's value equals
        // 0, or else in the else branch.
        when(intent.getIntExtra("BELDENOR_STATUS", INITIAL_STATUS))
        {
            // Same layout as the not-initiated state, but with drawable_nav_forward at the end of
            // totalLabel.
            ConnectionState.Initiate.value ->
            {
                mBinding.contentLayout.visibility = View.VISIBLE
                mBinding.summaryLayout.visibility = View.GONE
                mBinding.totalLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drawable_nav_forward, 0)
            }
            // A failed connection shows the same screen as one that was never started.
            ConnectionState.NotInitiate.value , ConnectionState.Failed.value -> showNotInitiatedState()
            ConnectionState.Connected.value -> showConnectedState()
            ConnectionState.Disconnected.value -> showDisconnectedState()
            else -> mBinding.totalLabel.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }

        // A tap on connect opens whichever sheet accountStatus selects.
        ClickBinder.bind({ showBottomSheet() }, mBinding.tvConnect)
        // The explore link uses the same TaggedLambda(this, 19) as onActionPerformed, so the two
        // share one handler.
        ClickBinder.bind(TaggedLambda(this, 19), mBinding.tvExplore)
        // The observation follows this activity's lifecycle; a null event or a false flag shows
        // nothing.
        viewModel.beldenorToastChannel.observe(this) { event ->
            if (event?.shouldShowBeldenorBottomSheet == true) showBottomSheet()
        }
    }

    /** The details sheet's action: opens the TaxNodes site, as the explore link does. */
    fun onActionPerformed() {
        TaggedLambda(this, 19).invoke(null)
    }

    fun showNotInitiatedState()
    {
        mBinding.contentLayout.visibility = View.VISIBLE
        mBinding.summaryLayout.visibility = View.GONE
        // The third argument is the end drawable, and 0 clears it, so no arrow shows.
        mBinding.totalLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        viewModel.accountStatus = AccountStatus.KycVerified
    }

    fun showConnectedState()
    {
        mBinding.contentLayout.visibility = View.GONE
        mBinding.summaryLayout.visibility = View.VISIBLE
        mBinding.totalLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nav_backward_bold, 0)
        mBinding.extraLabel.setOnClickListener { Utils.showFeatureAlertDialog(this) }
        mBinding.amountLabel.setOnClickListener { startActivity(Intent(this, WalletActivity::class.java)) }
    }

    // Differs from showNotInitiatedState only in the nav_forward_bold arrow at the end of
    // totalLabel.
    fun showDisconnectedState()
    {
        mBinding.contentLayout.visibility = View.VISIBLE
        mBinding.summaryLayout.visibility = View.GONE
        mBinding.totalLabel.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.nav_forward_bold,0)
        viewModel.accountStatus = AccountStatus.KycVerified
    }

    // Expects a non-null view; ids other than close_icon are ignored.
    override fun onButtonClick(view: View?) { if (view!!.id == R.id.close_icon) onBackPressed() }

    override fun onBeldenorDetailsLoaded(beldenorScreenOneDM: BeldenorScreenOneDM, beldenorScreenTwoDM: BeldenorScreenTwoDM)
    {
        // The details are read once: the listener that brought them is removed.
        if (beldenorListener.selfReference != null)
        {
            FirebaseStore.getInstance()
            // Firebase removes a listener only from the reference it was added to, so this path
            // must match the one the listener was attached on.
            FirebaseStore.secondaryDatabase.child("textMessages/taxnodes").removeEventListener(beldenorListener.selfReference!!)
        }
        mBinding.taxEnabled = false
        // Stored for showBottomSheet, which passes it to the details sheet.
        screenTwoData = beldenorScreenTwoDM
        mBinding.totalLabel.text = beldenorScreenOneDM.title
        mBinding.footerLabel.text = beldenorScreenOneDM.desc
        mBinding.subtitle.text = beldenorScreenOneDM.subDesc

        // The list must be non-null and hold at least two steps. With three steps the labels show
        // steps 0, 1 and 2. With two, stepList[1] and last() are the same step, so noteLabel and
        // balanceLabel repeat statusLabel and rateLabel. With five, steps 2 and 3 are not shown.
        val stepList = beldenorScreenOneDM.stepList!!
        mBinding.dateLabel.text = stepList.first().step_title
        mBinding.valueLabel.text = stepList.first().step_desc
        mBinding.statusLabel.text = stepList[1].step_title
        mBinding.rateLabel.text = stepList[1].step_desc
        mBinding.noteLabel.text = stepList.last().step_title
        mBinding.balanceLabel.text = stepList.last().step_desc
    }

    fun showBottomSheet()
    {
        // A null accountStatus opens no sheet.
        viewModel.accountStatus?.let()
        {
            // The comparison is by value, so any status whose value differs from KycVerified's
            // gets the portfolio sheet.
            if (it.value != AccountStatus.KycVerified.value)
            {
                // dismissAllowingStateLoss does not throw if the activity's state has already been
                // saved.
                portfolioSheet?.dismissAllowingStateLoss()
                val portfolioSheetDialog = PortfolioStatusSheet()
                val bundle = Bundle()
                // The sheet receives the status's int value under this key.
                bundle.putInt("USER_STATUS_TYPE_BELDENOR", it.value)
                portfolioSheetDialog.arguments = bundle
                portfolioSheet = portfolioSheetDialog
                portfolioSheetDialog.show(supportFragmentManager, "PortfolioBottomSheetDialog")
            }
            else
            {
                beldenorBottomSheet?.dismissAllowingStateLoss()
                // The details sheet needs onBeldenorDetailsLoaded to have stored screenTwoData
                // first; opening it earlier throws here.
                if (screenTwoData == null) return@let
                // screenTwoData is a mutable property, so the null check above does not smart-cast
                // it, and !! is needed.
                val screenDetail = screenTwoData!!
                val beldenorBottomSheetDialog = BeldenorDetailsFragment()
                val bundle = Bundle()
                // BeldenorScreenTwoDM goes into the bundle as a Parcelable, and the sheet reads it
                // back from its arguments.
                bundle.putParcelable("BELDENOR_SCREEN_DETAIL", screenDetail)
                beldenorBottomSheetDialog.arguments = bundle
                beldenorBottomSheet = beldenorBottomSheetDialog
                beldenorBottomSheetDialog.show(supportFragmentManager, "BeldenorBottomSheetDialog")
            }
        }
    }
}
