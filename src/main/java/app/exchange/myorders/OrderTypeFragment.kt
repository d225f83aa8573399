/*
 * Shows a tab pager of order forms for the current trade pair: Limit, then Market only when the
 * pair allows market orders, then Stop. Each page is an `OrderFragment` given its order type in
 * its arguments and this fragment's `type` as its side. The adapter and tabs are built in
 * `onViewCreated` and rebuilt on each TradePair event that arrives while the fragment is attached;
 * EventBus registration lasts from `onStart` to `onStop`. `setupTabs` gives every tab a custom
 * view and a right margin, then selects the tab whose lowercased title equals `orderType`. The
 * inner adapter tracks the current page and runs one-shot callbacks when a page becomes current.
 */
package app.exchange.myorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.setup.AnalyticsPublisher
import app.ui.base.ListenerFragment
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import logging.ErrorLogger
import ralrevik.application.R
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.OrderType2
import app.databinding.TabPagerBinding
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.ExchangeTabsHolder
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.utils.Utils

class OrderTypeFragment(
	val orderType: String,
	val type: String
) : ListenerFragment() {
	/**
	 * The system re-creates the fragment through this constructor, with both values empty as for a
	 * pair screen opened without them: the pager shows again the tab the user was on, and each
	 * order button sets its page's side.
	 */
	constructor() : this("", "")

	/**
	 * Set in `onCreateView`. The setup methods dereference it with `!!`, so they must not run
	 * before the view exists.
	 */
	var binding: TabPagerBinding? = null
	val logTag: String = OrderTypeFragment::class.java.simpleName
	/**
	 * Reapplied as the pager's current item on every rebuild, and updated by `setupTabs` when a
	 * tab title matches `orderType`.
	 */
	var selectedIndex = DEFAULT_POSITION
	/**
	 * This listener and `pageListener` are kept so that a rebuild removes the old listener before
	 * adding a new one, leaving one of each attached.
	 */
	private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
	private var pageListener: PageListener? = null
	val analytics: AnalyticsPublisher = AnalyticsPublisher.PublisherHolder.instance.value
	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exchange_trade, group, false, null)
		return (binding as TabPagerBinding).root
	}

	@Subscribe
	fun onEvent(messageEvent: MessageEvent) {
		// Only TradePair events rebuild the tabs, since the tab set depends on the pair's
		// `isMarketOrderEnabled`.
		if (messageEvent.type == ApiEventType.TradePair.getValue()) {
			val tradePair = messageEvent.data as TradePair?
			if (activity != null && isAdded && tradePair != null) {
				setupAdapter()
				setupTabs()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// EventBus throws on a second registration of the same subscriber, so registration is
		// checked first.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
	}

	override fun onStop() {
		super.onStop()
		// Errors from unregistering are logged and not rethrown.
		try {
			EventBus.getDefault().unregister(this)
		} catch (e: Exception) {
			ErrorLogger.logException(e, logTag, "onStop")
		}
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		setupAdapter()
		setupTabs()
	}

	fun setupAdapter() {
		// A new adapter is built on each call, so every rebuild creates new `OrderFragment` pages.
		val orderTypeAdapter = OrderTypeAdapter(childFragmentManager)
		orderTypeAdapter.orderTypes.clear()
		orderTypeAdapter.addTab(OrderType2.Limit.getValue(), "Limit")
		// The page order here must match the title arrays in `setupTabs`, since both are indexed
		// by tab position.
		if (TradeManager.getInstance().currentTradePair.isMarketOrderEnabled) {
			orderTypeAdapter.addTab(OrderType2.Market.getValue(), "Market")
		}
		orderTypeAdapter.addTab(OrderType2.StopLimit.getValue(), "Stop")
		orderTypeAdapter.notifyDataSetChanged()
		binding!!.viewPager.adapter = orderTypeAdapter
		binding!!.viewPager.currentItem = selectedIndex
		tabSelectedListener?.let { binding!!.tabLayout.removeOnTabSelectedListener(it) }
		binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabReselected(tab: TabLayout.Tab) {}
			override fun onTabUnselected(tab: TabLayout.Tab) {}
			override fun onTabSelected(tab: TabLayout.Tab) {
				// A pending trade-book refresh is consumed by the first tab selection, which
				// unlocks the current form.
				if (CoinDetailActivity.isTradeBookRefreshPending) {
					CoinDetailActivity.isTradeBookRefreshPending = false
					refreshCurrentFragment()
				}
				val charSequence = tab.text
				// Each selection publishes the tab's text as the "order_type" parameter.
				analytics.publish("Exchange Ordertype Click") {
					addParam(charSequence.toString(), "order_type")
				}
			}
		}.also { tabSelectedListener = it })
		pageListener?.let { binding!!.viewPager.removeOnPageChangeListener(it) }
		binding!!.viewPager.addOnPageChangeListener(PageListener().also { pageListener = it })
	}

	fun refreshCurrentFragment() {
		if (binding!!.viewPager.adapter != null) {
			// `currentFragment` is set by `setPrimaryItem`, so it stays null until a page has been
			// made primary.
			val fragment = (binding!!.viewPager.adapter as OrderTypeAdapter).currentFragment
			if (fragment != null && fragment is OrderFragment) {
				fragment.setFormLocked(false)
			}
		}
	}

	fun setupTabs() {
		// This creates one tab per adapter page. The loop below replaces each tab's view with a
		// custom layout.
		binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
		val exchangeTabsHolder: ExchangeTabsHolder
		// These titles mirror the pages added in `setupAdapter`: three with Market, two without.
		if (TradeManager.getInstance().currentTradePair.isMarketOrderEnabled) {
			val context = context
			val tabLayout = binding!!.tabLayout
			val strArr = arrayOf("Limit", "Market", "Stop")
			exchangeTabsHolder = ExchangeTabsHolder(context, tabLayout, strArr)
		} else {
			val context2 = context
			val tabLayout2 = binding!!.tabLayout
			val strArr2 = arrayOf("Limit", "Stop")
			exchangeTabsHolder = ExchangeTabsHolder(context2, tabLayout2, strArr2)
		}
		val tabTitles: Array<String> = exchangeTabsHolder.tabTitles
		val linearLayoutArr = arrayOfNulls<LinearLayout>(tabTitles.size)
		val textViewArr = arrayOfNulls<TextView>(tabTitles.size)
		val textViewArr2 = arrayOfNulls<TextView>(tabTitles.size)
		for (i in tabTitles.indices) {
			val linearLayout = LayoutInflater.from(exchangeTabsHolder.context)
				.inflate(R.layout.exchange_order_type_item, null) as LinearLayout
			linearLayoutArr[i] = linearLayout
			textViewArr2[i] = linearLayout.findViewById(R.id.title)
			textViewArr[i] = linearLayout.findViewById(R.id.coin)
			textViewArr2[i]!!.text = tabTitles[i]
			textViewArr[i]!!.visibility = View.GONE
			// Unit 2 is `TypedValue.COMPLEX_UNIT_SP`, so titles are 14sp. The coin view in the
			// same layout is hidden.
			textViewArr2[i]!!.setTextSize(2, 14.0f)
			exchangeTabsHolder.tabLayout?.let {
				// Titles with no matching tab are left without a view.
				if (it.getTabAt(i) != null) {
					val tab = it.getTabAt(i)!!
					// setCustomView refreshes the tab's view and its selected state.
					tab.customView = linearLayoutArr[i]
				}
			}
		}
		for (j in 0 until binding!!.tabLayout.tabCount) {
			// The TabLayout's first child is taken as the container of the tab views. Each of them
			// gets a 16dp right margin and is laid out again.
			val marginLayoutParams = (binding!!.tabLayout.getChildAt(0) as ViewGroup).getChildAt(j)
				.layoutParams as ViewGroup.MarginLayoutParams
			marginLayoutParams.setMargins(
				0,
				0,
				Utils.dpToPixels(requireActivity().resources.displayMetrics, 16),
				0
			)
			(binding!!.tabLayout.getChildAt(0) as ViewGroup).getChildAt(j).requestLayout()
		}
		// An example of matching: with `orderType` "stop", the third tab of Limit/Market/Stop is
		// selected and `selectedIndex` becomes 2. If no title matches, as with an empty
		// `orderType`, the selection and `selectedIndex` are left unchanged.
		for (i2 in 0 until binding!!.tabLayout.tabCount) {
			if (binding!!.tabLayout.getTabAt(i2)!!.text.toString()
					.lowercase(Locale.getDefault()) == orderType
			) {
				selectedIndex = i2
				binding!!.tabLayout.getTabAt(i2)!!.select()
			}
		}
	}

	fun setOnSelectedCallback(function: () -> Unit) {
		// The callback is stored for position 0. It runs once, and is then removed, when the
		// adapter's j override sees a new current fragment at that position, or at once if that
		// page is already current. It is dropped if no adapter is set.
		val adapter = binding!!.viewPager.adapter as OrderTypeAdapter?
		adapter?.pendingCallbacks?.put(
			DEFAULT_POSITION,
			function
		)
		binding!!.viewPager.currentItem = DEFAULT_POSITION
		if (adapter != null && adapter.currentFragment != null &&
			adapter.currentFragment === adapter.fragments.getOrNull(DEFAULT_POSITION)
		) {
			// `remove` returns null once `setPrimaryItem` has run the callback, so it never runs
			// twice.
			adapter.pendingCallbacks.remove(DEFAULT_POSITION)?.invoke()
		}
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		// When this page is hidden, the visible order form's field errors are cleared.
		if (!isVisibleToUser) {
			if (binding != null && binding!!.viewPager.adapter != null) {
				val fragment = (binding!!.viewPager.adapter as OrderTypeAdapter).currentFragment
				if (fragment is OrderFragment) {
					fragment.clearFieldErrors()
				}
			}
		}
	}

	/**
	 * Pages are built ahead of time in `addTab`, and `getItem` returns the stored instance for
	 * each position. A null manager throws here.
	 */
	inner class OrderTypeAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {
		var currentFragment: Fragment? = null
		val fragments = ArrayList<Fragment>()
		val titles = ArrayList<String>()
		val orderTypes = ArrayList<Int>()
		/**
		 * Keyed by page position; an entry is removed once it has run.
		 */
		val pendingCallbacks = LinkedHashMap<Int, () -> Unit>()
		fun addTab(orderType: Int, title: String) {
			fragments.add(
				OrderFragment()
					.also {
						it.side = type
						val bundle = Bundle()
						bundle.putInt("orderType", orderType)
						it.arguments = bundle
					}
			)
			orderTypes.add(orderType)
			titles.add(title)
		}

		override fun getItem(i: Int): Fragment {
			return fragments[i]
		}

		override fun getCount(): Int {
			return fragments.size
		}

		override fun setPrimaryItem(viewGroup: ViewGroup, i: Int, obj: Any) {
			super.setPrimaryItem(viewGroup, i, obj)
			// Callbacks run only when the primary page actually changes, so repeated calls for the
			// same page do nothing.
			if (currentFragment !== obj) {
				currentFragment = obj as Fragment
				pendingCallbacks[i]?.run {
					invoke()
					pendingCallbacks.remove(i)
				}
			}
		}

		override fun destroyItem(viewGroup: ViewGroup, i: Int, obj: Any) {
			super.destroyItem(viewGroup, i, obj)
		}

		override fun getPageTitle(i: Int): CharSequence {
			return titles[i]
		}
	}

	class PageListener : ViewPager.OnPageChangeListener {
		override fun onPageScrolled(i: Int, f: Float, px: Int) {}
		override fun onPageSelected(i: Int) {}
		override fun onPageScrollStateChanged(i: Int) {}
	}

	companion object {
		/**
		 * Position 0 is always the Limit page, because `setupAdapter` adds it first.
		 */
		const val DEFAULT_POSITION = 0
	}
}
