/*
 * Runs the identity-verification flow. onCreate binds an overlay layout holding a fragment
 * container, a progress bar and a toolbar, shows the spinner and asks a BasePresenter for the KYC
 * status. onKycVerified posts showKycStep to the UI thread. showKycStep detaches the presenter,
 * hides the spinner and shows KycFragment or KycCountryFragment depending on the stored status.
 * The fragment last shown is kept in currentFragment, so dialogs, refreshes and activity results
 * reach it when it is a KycTabFragment.
 */
package ralrevik.application.ui.kyc.kycGlobal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.databinding.ProgressBinding
import app.databinding.ToolbarBaseBinding

import app.dispatch3.CallbackRunner

import app.ui.base.BaseActivity
import app.ui.base.BasePresenter

import kyc.ui.KycCountryFragment
import kyc.ui.KycFragment
import kyc.ui.KycInfoDialog
import kyc.ui.KycTabFragment
import kyc.ui.StatementType

import listeners.ButtonClickListener

import ui2.ActivityInitializer

import androidx.viewbinding.ViewBindings

import ralrevik.application.R
import ralrevik.application.data.managers.KycHelper

class KycActivity : BaseActivity(), ButtonClickListener {
    lateinit var mBinding: ProgressBinding
    /**
     * Attached to this activity in onCreate and detached once showKycStep runs.
     */
    var loader: BasePresenter<KycActivity>? = null
    companion object {
        @JvmField
        val defaultCode = 0
    }
    /**
     * showFragment sets this before committing, so it names the most recently requested fragment
     * even before the transaction has run.
     */
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)

        val inflate = layoutInflater.inflate(R.layout.layout_progressbar_overlay, null)
        // Bind the overlay layout, reporting the first required view that is missing
        var missingId = R.id.fragmentcontainer
        // Each successful lookup moves missingId on to the next required view. For example, if
        // fragmentcontainer and progressBar are found but toolbar is not, the exception below
        // names toolbar.
        if ((ViewBindings.findChildViewById<View>(inflate, missingId) as FrameLayout?) != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<View>(inflate, missingId) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(inflate, missingId) as View?
                if (toolbarView != null) {
                    val toolbarBinding = ToolbarBaseBinding.bind(toolbarView)
                    val layout = inflate as LinearLayout
                    mBinding = ProgressBinding(layout, progressBar, toolbarBinding)
                    // The hand-built ProgressBinding wraps the root LinearLayout, which becomes
                    // the content view; the early return skips the exception below.
                    setContentView(layout)
                    val tool = mBinding.toolbar
                    tool.titleText.text = "Verify Identity"
                    tool.rowFive.visibility = View.GONE
                    tool.rowFour.visibility = View.VISIBLE
                    tool.viewModel = this
                    loader = BasePresenter<KycActivity>()
                    loader?.attachView(this)
                    mBinding.progressBar.visibility = View.VISIBLE
                    // The spinner stays visible until showKycStep hides it.
                    loader?.fetchKycStatus(false)
                    return
                }
            }
        }
        // Reached only when a lookup fails, with missingId still holding the ID of the view that
        // was not found.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onButtonClick(view: View?) {
        when (view!!.id) {
            R.id.btnBack -> onBackPressed()
        }
    }

    /**
     * Needs a visible KycTabFragment that is still attached to an activity; otherwise no dialog is
     * shown.
     */
    fun showInfoDialog() {
        if (currentFragment != null && currentFragment!!.isVisible && currentFragment is KycTabFragment) {
            (currentFragment as KycTabFragment).activity?.let {
                KycInfoDialog(
                    it, StatementType.KYC, (currentFragment as KycTabFragment)
                ).show()
            }
        }
    }

    fun showKycStep() {
        loader?.detachView()
        mBinding.progressBar.visibility = View.GONE
        val kycStatusResponse = KycHelper.loadKycStatus()
        // True only when a status was stored and reports KYC as initiated; a null status leads to
        // the country step.
        val kycWelcomeFragmentListenerProvider = kycStatusResponse != null && kycStatusResponse.isKYCInitiated

        if (kycWelcomeFragmentListenerProvider) {
            showFragment(KycFragment(), "KycWelcomeFragment", false)
        } else {
            showFragment(KycCountryFragment(), "KycIdentityFragment", false)
        }
        // Calls the BaseActivity implementation; calling this class's onKycVerified instead would
        // post showKycStep again.
        super.onKycVerified()
    }

    fun showFragment(
        fragment: Fragment,
        TAG: String,
        addTobackStack: Boolean
    ) {
        currentFragment = fragment
        // Replaces without back stack use commitAllowingStateLoss, so they do not throw if they
        // run after the activity state was saved; back-stack replaces use a plain commit.
        if (!addTobackStack) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.fragmentcontainer, fragment, TAG).commitAllowingStateLoss()

        } else {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.fragmentcontainer, fragment, TAG)
                .addToBackStack(TAG)
                .commit()
        }
    }

    override fun onKycVerified() {
        // Posting to the UI thread lets callers on any thread trigger showKycStep, which touches
        // views and fragment transactions.
        runOnUiThread { showKycStep() }
    }

    override fun showMessage(message: String?) {
        // The toast is likewise posted to the UI thread, so callers on any thread can use it.
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    fun refreshFragment() {
        // Runs a CallbackRunner built from the fragment on that fragment's activity UI thread;
        // nothing happens unless a visible KycTabFragment is current.
        if (currentFragment != null && currentFragment!!.isVisible && currentFragment is KycTabFragment) {
            (currentFragment as KycTabFragment).activity?.runOnUiThread(
                CallbackRunner(
                    currentFragment as KycTabFragment,
                    22
                )
            )
        }
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result to a current KycTabFragment before the superclass handles it.
        if (currentFragment is KycTabFragment) (currentFragment as KycTabFragment).onActivityResult(
            requestCode,
            resultCode,
            data
        )
        super.onActivityResult(requestCode, resultCode, data)
    }
}
