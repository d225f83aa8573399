/*
 * Shows the user's earning assets, their highest current yield and a fixed three-entry FAQ list.
 * onCreate binds the layout and toolbar and then calls init. init creates and attaches a
 * presenter, shows progress, and starts the earnings request on an IO thread, delivering it on the
 * main thread to a subscriber held in the presenter's disposables. onEarningsLoaded copies the
 * received list, installs the adapter, reorders the rows with sortEarnings and replaces the
 * placeholder yield with the largest currentYield, while onError only shows the empty state.
 * onStart and onStop attach and detach the presenter.
 */
package ralrevik.application.ui.earnings

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui.adapter.CoinEarningsAdapter
import app.ui.adapter.EarningsFaqAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import apicalls.SingletonHolder
import app.ui.base.BaseActivity
import app.ui.clicklisteners.ActionClickListener
import app.ui.clicklisteners.SwitchClickListener
import app.databinding.RecyclerListBinding
import decorations.DrawableDividerDecoration
import apicalls.ChangePinSmsOrEarningsCall
import java.math.BigDecimal
import listeners.ButtonClickListener
import app.prefs.PreferenceStore
import app.earnings.CoinClickHandler
import app.earnings.EarningsPresenterBase
import app.earnings.EarningsSubscriber
import app.earnings.EarningsView
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.EarningsFAQModels
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.responses.ReturnEarnings

/**
 * EarningsActivity is used to show your assets which is earning some percentage yield
 */
class EarningsActivity : BaseActivity(), EarningsView, ButtonClickListener {

    lateinit var mBinding: RecyclerListBinding

    // Presenter
    lateinit var mPresenter: EarningsPresenterBase<EarningsView>

    // RecyclerView
    var earningsAdapter: CoinEarningsAdapter? = null

    /**
     * Filled first in onEarningsLoaded. sortEarnings reads it, so calling it before a load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var earningsListData: ArrayList<ReturnEarnings>
    var faqAdapter: EarningsFaqAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.recycler_list)

        // Title of Screen
        mBinding.toolbar.titleText.text = getString(R.string.earnings)

        // Attach view model
        mBinding.toolbar.setViewModel(this)

        val toolbarVM = mBinding.toolbar
        toolbarVM.rowFive.visibility = View.GONE
        toolbarVM.rowFour.visibility = View.VISIBLE

        // Must follow setContentView, because init writes into mBinding's views.
        init()
    }

    override fun onError() {
        // A failed load shows the same empty text as an empty list.
        showEmptyState()
    }

    override fun onEarningsLoaded(earningsList: List<ReturnEarnings>) {
        earningsListData = ArrayList()
        earningsListData.clear()
        earningsListData.addAll(earningsList)
        earningsAdapter = CoinEarningsAdapter(earningsListData)
        val mLayoutManager = LinearLayoutManager(this)
        mBinding.recyclerPrimary.layoutManager = mLayoutManager
        mBinding.recyclerPrimary.adapter = earningsAdapter
        val context = this

        val divider = ContextCompat.getDrawable(context, R.drawable.divider)
        val itemDecoration = DrawableDividerDecoration(context, divider)
        mBinding.recyclerPrimary.addItemDecoration(itemDecoration)

        earningsAdapter?.listener = CoinClickHandler(this)

        sortEarnings()

        // Checked after sorting; an empty result hides the list and shows the empty text.
        if (earningsListData.size > 0) {
            mBinding.recyclerPrimary.visibility = View.VISIBLE
            mBinding.textFirst.visibility = View.GONE
        } else {
            showEmptyState()
        }

        val percentageList: MutableList<BigDecimal> = ArrayList()
        for (earnings in earningsListData) {
            percentageList.add(earnings.currentYield)
        }
        // The highest yield wins. For example, yields 2.5 and 4.10 give "4.10", since
        // BigDecimal.toString keeps the scale. An empty list falls back to "0.0", the same text
        // init shows before loading.
        val yieldPer: String = if (percentageList.isNotEmpty()) {
            java.util.Collections.max(percentageList).toString()
        } else {
            "0.0"
        }
        setYieldText(yieldPer)

        // Click listener of the list item content
        mBinding.listItem.mLayout.setOnClickListener(SwitchClickListener(this, 11))
    }

    /**
     * It is used to sort earnings based on lifetime/monthly toggle mode
     */
    fun sortEarnings() {
        // An empty list is left untouched.
        if (earningsListData.size > 0) {
            val monthEarnings = ArrayList<ReturnEarnings>()
            val lifetimeEarnings = ArrayList<ReturnEarnings>()

            // In lifetime mode the split uses startTradingLifetime, otherwise
            // startTradingLastMonth; a null adapter counts as not lifetime. For example, in
            // lifetime mode A(true, "USD"), B(false, "EUR") and C(false, "BTC") end up as C, B, A.
            for (earnings in earningsListData) {
                if (earningsAdapter?.lifetimeMode == true) {
                    if (earnings.startTradingLifetime) {
                        monthEarnings.add(earnings)
                    } else {
                        lifetimeEarnings.add(earnings)
                    }
                } else {
                    if (earnings.startTradingLastMonth) {
                        monthEarnings.add(earnings)
                    } else {
                        lifetimeEarnings.add(earnings)
                    }
                }
            }
            if (lifetimeEarnings.size > 1) {
                lifetimeEarnings.sortWith(CurrencyComparatorOne())
            }
            if (monthEarnings.size > 1) {
                monthEarnings.sortWith(CurrencyComparatorTwo())
            }

            //first added earnings which have not traded then earnings which have traded.
            earningsListData.clear()
            earningsListData.addAll(lifetimeEarnings)
            earningsListData.addAll(monthEarnings)
        }
    }

    class CurrencyComparatorOne : Comparator<ReturnEarnings> {
        override fun compare(earnings1: ReturnEarnings, earnings2: ReturnEarnings): Int {
            // compareValues places a null currency before any non-null one.
            return compareValues(earnings1.currency, earnings2.currency)
        }
    }

    class CurrencyComparatorTwo : Comparator<ReturnEarnings> {
        override fun compare(earnings1: ReturnEarnings, earnings2: ReturnEarnings): Int {
            return compareValues(earnings1.currency, earnings2.currency)
        }
    }

    /**
     * Writes a bold green first sentence holding the percentage, then appends the plain second
     * sentence after a space. For example, "4.10" is displayed as "4.10%".
     */
    fun setYieldText(percentage: String) {
        // "%%" survives the resource formatting and becomes "%" in String.format
        val yieldPer = percentage + "%%"
        val first: String = String.format(resources.getString(R.string.your_est_yield_per, yieldPer))
        val second: String = String.format(resources.getString(R.string.your_current_yield))
        // Clearing first makes the call from init and the later call from onEarningsLoaded replace
        // the text rather than stack it.
        mBinding.textSecond.text = ""
        val finalStringPart: Spannable = SpannableString(first)
        val boldSpan = StyleSpan(Typeface.BOLD)
        finalStringPart.setSpan(ForegroundColorSpan(resources.getColor(R.color.greenForeground)), 0, finalStringPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        finalStringPart.setSpan(boldSpan, 0, finalStringPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.textSecond.append(finalStringPart)
        val yieldText = " $second"
        mBinding.textSecond.append(yieldText)
    }

    fun showEmptyState() {
        // INVISIBLE hides the list but keeps its space in the layout.
        mBinding.recyclerPrimary.visibility = View.INVISIBLE
        mBinding.textFirst.visibility = View.VISIBLE
    }


    override fun onStart() {
        super.onStart()
        // Pairs with detachView in onStop. init has already attached the presenter once before the
        // first onStart.
        mPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        mPresenter.detachView()
    }

    /**
     * It is used to initialise data which is used throughout this screen
     */
    fun init() {

        // Instantiate presenter and attach view
        mPresenter = EarningsPresenterBase()
        // Attached here, ahead of onStart, so the progress call below can reach this view on first
        // creation.
        mPresenter.attachView(this)

        // Analytics event
        AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "earning-list-api-initiate"))

        if (mPresenter.isViewAttached) {
            mPresenter.view.showProgress()
        }

        // Hit API to get the earnings list
        val disposables = mPresenter.disposables
        SingletonHolder.getInstance()
        val subscriber = EarningsSubscriber(mPresenter)
        Single.fromCallable<Any>(ChangePinSmsOrEarningsCall(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        // The subscriber is subscribed before it is added, so the request is already running when
        // the presenter's disposables take it.
        disposables.add(subscriber)

        //Used to set EarningsFaqAdapter Data in RecyclerView
        val list = ArrayList<EarningsFAQModels>()
        list.add(EarningsFAQModels(getString(R.string.what_are_earnings), getString(R.string.earning_first_faq)))
        list.add(EarningsFAQModels(getString(R.string.where_i_see_earnings), getString(R.string.earning_second_faq)))
        list.add(EarningsFAQModels(getString(R.string.how_it_works), getString(R.string.earning_third_faq)))
        faqAdapter = EarningsFaqAdapter(this, list)
        val mLayoutManagerList = LinearLayoutManager(this)
        mBinding.recyclerSecondary.layoutManager = mLayoutManagerList
        mBinding.recyclerSecondary.adapter = faqAdapter

        // Records that the screen was seen, and does so on every creation.
        PreferenceStore.putBoolean("viewed_earning_screen", true)

        // Placeholder until data arrive; onEarningsLoaded overwrites it.
        setYieldText("0.0")

        //onClick of textThird
        mBinding.textThird.setOnClickListener(ActionClickListener(this, 7))

        // The Lifetime/Today switch's words and the help link show on this screen only (the layout's other screens
        // list their one list).
        mBinding.listItem.mTitleView.text = getString(R.string.label_lifetime)
        mBinding.listItem.mTitleView.visibility = View.VISIBLE
        mBinding.textThird.text = getString(R.string.help_center)
        mBinding.textThird.visibility = View.VISIBLE
    }

    override fun onButtonClick(view: View?) {
        when (view!!.id) {
            // Only the toolbar's back row is handled. A null view throws at the !! above.
            R.id.row_fouth -> onBackPressed()
        }
    }
}
