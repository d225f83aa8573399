/*
 * Shows the cards of one category for one SDK instance, both taken from the fragment arguments.
 * onCreate resolves the instance and category, reuses or builds the repository cached per app id,
 * and gets a CategoryViewModel through ViewModelFactory. onCreateView binds the views,
 * pull-to-refresh and the list adapter. Between onStart and onStop the fragment is registered in
 * ListenerRegistry under its app id, observes the cards LiveData and requests a fresh load of its
 * category. The views and sdkInstance are lateinit, so nothing may touch them before onCreate and
 * onCreateView have run.
 */
package cards.ui

import action.CardActionHandler
import adapter.CardListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.repository.LocalRepositoryDelegate
import app.data.repository.RepositoryCache
import app.factory.InstanceManager
import cache.ListenerRegistry
import inbox4.InboxSourceImpl
import logging.Logger
import sdk.SdkInstance
import utils.ContextUtils

class CategoryFragment : Fragment() {

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var noCardsLayout: LinearLayout
    lateinit var noCardAvailableImage: ImageView
    lateinit var newUpdatesButton: Button
    lateinit var adapter: CardListAdapter
    lateinit var viewModel: CategoryViewModel
    lateinit var sdkInstance: SdkInstance
    var categoryName: String = ""

    /**
     * Added as the observer of viewModel.cards in onStart and removed in onStop; keeping one
     * instance lets the removal match the registration.
     */
    val cardsObserver = ApiSuccessResponse(this)
    /**
     * True only between onStart and onStop.
     */
    var started = false

    companion object {
        /**
         * The tag ends with categoryName, which stays empty until onCreate, so category "offers"
         * gives CardsUI_2.0.2_CategoryFragment_offers, while onAttach logs end in the bare
         * underscore.
         */
        fun logTag(fragment: CategoryFragment) =
            "CardsUI_2.0.2_CategoryFragment_" + fragment.categoryName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the global Logger because onAttach runs before onCreate, and reading the still
        // unset lateinit sdkInstance would throw.
        Logger.print { logTag(this) + " onAttach() : " }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appId = arguments?.getString("moe_app_id")
        // A missing or empty moe_app_id falls back to the default instance; if either lookup
        // fails, creation aborts with IllegalStateException.
        sdkInstance =
            if (appId.isNullOrEmpty()) {
                InstanceManager.defaultInstance
                    ?: throw IllegalStateException("Either pass instance Id or initialise default Instance")
            } else {
                InstanceManager.getInstance(appId)
                    ?: throw IllegalStateException("SDK not initialised with given App-id")
            }

        sdkInstance.logger.log { logTag(this) + " onCreate() : " }
        categoryName = arguments?.getString("category_name") ?: ""

        // A missing or blank category_name fails here, since loading and the log tag both depend
        // on it.
        check(categoryName.isNotBlank()) { "Cannot inflate fragment without category name." }
        val context = requireContext()
        // Reuse the cached repository of this app id, creating and caching it under a lock otherwise
        val cacheKey = sdkInstance.appConfig.appId
        val repository = RepositoryCache.repositories[cacheKey]
            ?: synchronized(RepositoryCache::class.java) {
                // Re-read under the lock so that a caller who lost the race reuses the delegate
                // stored by the winner instead of building a second one.
                val cached = RepositoryCache.repositories[cacheKey]
                    ?: LocalRepositoryDelegate(
                        InboxSourceImpl(ContextUtils.getApplicationContext(context), sdkInstance),
                        sdkInstance
                    )
                RepositoryCache.repositories[cacheKey] = cached
                cached
            }
        val factory = ViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory)[CategoryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sdkInstance.logger.log { logTag(this) + " onCreateView() : " }
        val view = inflater.inflate(R.layout.moe_card_activity_category, container, false)
        // Each lookup uses !!, so a layout lacking one of these ids fails with
        // NullPointerException.
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        swipeRefreshLayout.setOnRefreshListener(CategoryRefreshListener(this))
        // The refresh listener is attached either way, but pulling works only when the remote
        // cards config allows it.
        swipeRefreshLayout.isEnabled = sdkInstance.remoteConfig.cardsConfig.pullToRefreshEnabled
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        noCardsLayout = view.findViewById<LinearLayout>(R.id.noCards)!!
        noCardAvailableImage = view.findViewById<ImageView>(R.id.noCardAvailableImage)!!
        newUpdatesButton = view.findViewById<Button>(R.id.newUpdates)!!
        val context = requireContext()
        RepositoryCache.getCardUiBehaviour(sdkInstance)
        adapter = CardListAdapter(
            context, CardActionHandler(requireActivity(), sdkInstance)
        )
        recyclerView.adapter = adapter
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance.logger.log { logTag(this) + " onDestroy() : " }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sdkInstance.logger.log { logTag(this) + " onDestroyView() : " }
    }

    override fun onDetach() {
        super.onDetach()
        sdkInstance.logger.log { logTag(this) + " onDetach() : " }
    }

    override fun onPause() {
        super.onPause()
        sdkInstance.logger.log { logTag(this) + " onPause() : " }
    }

    override fun onResume() {
        super.onResume()
        sdkInstance.logger.log { logTag(this) + " onResume() : " }
    }

    override fun onStart() {
        super.onStart()
        Logger.print { logTag(this) + " onStart() : " }

        started = true
        // Register to get card updates
        ListenerRegistry.listeners[sdkInstance.appConfig.appId] = CardsUpdateListener(this)

        viewModel.cards.observe(this, cardsObserver)
        // Every start reloads the category, and the result arrives through cardsObserver.
        viewModel.loadCardsForCategory(categoryName)
    }

    override fun onStop() {
        super.onStop()
        sdkInstance.logger.log { logTag(this) + " onStop() : " }
        started = false
        // Removal goes by app id alone and clears whatever listener is stored under it.
        ListenerRegistry.listeners.remove(sdkInstance.appConfig.appId)
        viewModel.cards.removeObserver(cardsObserver)
    }

    fun showNoCards() {
        recyclerView.visibility = View.GONE
        // Zero or negative values keep the layout's image; a positive value is used as a drawable
        // resource id.
        sdkInstance.remoteConfig.cardsConfig.noCardImage.takeIf { it > 0 }?.let {
            noCardAvailableImage.setImageResource(it)
        }
        noCardsLayout.visibility = View.VISIBLE
    }
}
