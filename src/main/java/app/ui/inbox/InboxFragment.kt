/*
 * Shows one SDK instance's inbox messages in a RecyclerView, with a text view shown in its place
 * when there are none. onCreate resolves the instance from the arguments, gets or creates a shared
 * repository for it, builds the view model and submits a loading task. onCreateView wires the
 * adapter. onStart and onStop attach and detach a MessagesObserver on the messages LiveData, and
 * that observer toggles the two views. Later callbacks rely on sdkInstance and viewModel having
 * been set in onCreate.
 */
package app.ui.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.MessagesTask
import app.factory.InstanceManager
import datasource.LocalDataSource
import inbox.ui2.LocalRepositoryDelegate
import exceptions.InstanceException
import inbox.ui3.DefaultInboxAdapter
import inbox.ui2.InboxInstanceManager
import inbox.ui.InboxListAdapter
import inbox.ui4.InboxMessagesLiveDataLog
import inbox.ui4.InboxViewModel
import inbox.ui4.InboxViewModelFactory
import inbox.ui4.LoadInboxMessagesErrorLog
import inbox.ui4.LoadInboxMessagesLog
import logger.Logger
import sdk.SdkInstance
import utils.getAppContext

open class InboxFragment() : Fragment() {

    private lateinit var viewModel: InboxViewModel

    /**
     * These are public so that MessagesObserver can update them. All three are cleared in
     * onDestroyView, so readers must use safe calls.
     */
    var adapter: InboxListAdapter? = null

    var recyclerView: RecyclerView? = null

    var emptyView: TextView? = null

    private lateinit var sdkInstance: SdkInstance

    internal val tag = "InboxUi_3.0.1_InboxFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log { "$tag onCreate() : " }

        fun loadViewModel() {
            // If the arguments are missing, the filter and the app id both fall back to an empty
            // string.
            val filter = arguments?.getString("filter", "") ?: ""
            val appId = arguments?.getString("moe_app_id", "") ?: ""
            // A blank app id selects the default instance, and any other id selects the instance
            // registered for it. If neither exists, an InstanceException escapes onCreate.
            sdkInstance = if (appId.isBlank()) {
                InstanceManager.defaultInstance
                    ?: throw InstanceException("Either pass instance Id or initialise default Instance")
            } else {
                InstanceManager.getInstance(appId)
                    ?: throw InstanceException("SDK not initialised with given App-id")
            }
            val applicationContext = requireContext().applicationContext
            val repositories = InboxInstanceManager.instances
            val instanceId = sdkInstance.metadata.instanceId
            // One repository is kept per SDK instance.
            val repository = (repositories[instanceId] ?: synchronized(LocalRepositoryDelegate::class.java) {
                val cached = repositories[instanceId]
                    ?: LocalRepositoryDelegate(LocalDataSource(getAppContext(applicationContext), sdkInstance))
                repositories[instanceId] = cached
                cached
            }) as LocalRepositoryDelegate
            val inboxViewModelFactory = InboxViewModelFactory(repository)
            // Scoped to this fragment, the provider returns the existing view model when the
            // fragment is re-created, so the factory runs only the first time, while the filter is
            // reassigned on every onCreate.
            viewModel = ViewModelProvider(this, inboxViewModelFactory).get(InboxViewModel::class.java)
            viewModel.filter = filter
            Logger.log { LoadInboxMessagesLog(viewModel).invoke() }
            try {
                // If submitting the task throws, the failure is only logged and onCreate still
                // completes.
                viewModel.executor.submit(MessagesTask(viewModel, 21))
            } catch (ex: Throwable) {
                Logger.log(1, ex) { LoadInboxMessagesErrorLog(viewModel).invoke() }
            }
        }

        loadViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.log { "$tag onCreateView() : " }
        val view = inflater.inflate(R.layout.fragment_inbox_ui, container, false)

        fun initViews(inflatedView: View) {
            emptyView = inflatedView.findViewById(R.id.empty_view)
            recyclerView = inflatedView.findViewById(R.id.inbox_recycler_view)
        }

        fun initAdapter() {
            val context = requireContext()
            InboxInstanceManager.registerInstance(sdkInstance)
            val defaultAdapter = DefaultInboxAdapter(sdkInstance)
            val listAdapter = InboxListAdapter(context, sdkInstance, defaultAdapter)
            adapter = listAdapter
            recyclerView?.adapter = listAdapter
        }

        // If finding the views or building the adapter fails, the failure is logged and the
        // inflated view is still returned.
        try {
            initViews(view)
            initAdapter()
        } catch (ex: Throwable) {
            Logger.log(1, ex) { "$tag onCreateView(): " }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.log { "$tag onDestroyView() : " }
        recyclerView = null
        emptyView = null
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        try {
            Logger.log { "$tag onStart() : " }
            fun startListening() {
                Logger.log { InboxMessagesLiveDataLog(viewModel).invoke() }
                // The fragment itself is the lifecycle owner. onStop removes the same observer, so
                // it is registered again on every start.
                viewModel.messagesLiveData.observe(this, observer)
            }
            startListening()
        } catch (ex: Throwable) {
            Logger.log(1, ex) { "$tag onStart(): " }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            Logger.log { "$tag onStop() : " }

            fun stopListening() {
                Logger.log { InboxMessagesLiveDataLog(viewModel).invoke() }
                viewModel.messagesLiveData.removeObserver(observer)
            }
            stopListening()
        } catch (ex: Throwable) {
            Logger.log(1, ex) { "$tag onStop(): " }
        }
    }

    /**
     * A single instance is kept so that removeObserver in onStop matches what onStart added. Mode
     * 0 selects the inbox branch of MessagesObserver.
     */
    private val observer = MessagesObserver(this, DEFAULT_MODE)

    companion object {
        private const val DEFAULT_MODE = 0
    }
}
