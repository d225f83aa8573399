package ralrevik.application.ui.kyc.kycIndia

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui.adapter.DsarRightsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apicalls.CoinOrDsarListCall
import apicalls.SingletonHolder
import app.ui.base.BaseActivity
import session.StringUtils
import app.databinding.RecyclerProgressBinding
import app.ui.DividerItemDecoration
import kyr.KyrPresenter
import kyr.KyrView
import kyr.RightsObserver
import listeners.ButtonClickListener
import ui2.ActivityInitializer
import ralrevik.application.R
import ralrevik.application.data.models.DSARRights
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.responses.DSARRightList
import ralrevik.application.utils.NetworkUtils
import ralrevik.application.utils.Utils

/**
 * Lists the DSAR rights returned by the server. Tapping a row opens KYRRequestActivity with that
 * row's rightID as "selectedRight".
 */
class KyrActivity : BaseActivity(), KyrView, ButtonClickListener {

    private lateinit var binding: RecyclerProgressBinding
    private lateinit var presenter: KyrPresenter<KyrActivity>
    private lateinit var rightsArrayList: ArrayList<DSARRights>
    private lateinit var adapter: DsarRightsAdapter

    /**
     * A null response returns without touching any view, so the progress bar stays as it was.
     */
    override fun onRightsLoaded(dsarRights: DSARRightList?) {
        if (dsarRights == null) {
            return
        }
        dsarRights.apply {
            when (returncode) {
                // The SubmissionScreen code is handled the same way as a lost connection.
                ApiResultCode.SubmissionScreen.value -> {
                    onNoNetwork()
                }
                ApiResultCode.ApiUrlNotfound.value -> {
                    onError(err)
                }
                ApiResultCode.ConnectionTimeout.value -> {
                    onError(err)
                }
                ApiResultCode.OtherException.value -> {
                    onError(err)
                }

                ApiResultCode.Success.value -> {
                    // A successful response with a null or empty list shows "Data not available"
                    // instead of the list.
                    if (!dsarRightsArrayList.isNullOrEmpty() && dsarRightsArrayList.size > 0) {
                        binding.progressBar.visibility = View.GONE
                        binding.emptyView.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.footerView.visibility = View.VISIBLE
                        binding.errorView.visibility = View.VISIBLE

                        // The adapter holds this same list instance, so it is refilled in place.
                        // Clearing first keeps a reload from appending duplicates.
                        rightsArrayList.clear()
                        rightsArrayList.addAll(dsarRightsArrayList)
                        adapter.notifyDataSetChanged()

                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.emptyView.visibility = View.VISIBLE
                        binding.emptyView.text = "Data not available"
                    }
                }
                ApiResultCode.InvalidPhoneHash.value -> {
                    StringUtils.resetOnInvalidPhoneHash()
                    onInvalidPhoneHash()
                }

                else -> {
                    // Session error codes are checked before the other codes. Stored session state
                    // is reset before the view is told.
                    if (StringUtils.isSessionErrorCode(returncode)) {
                        StringUtils.resetOnSessionError()
                        onUnauthorized()
                    }
                    else if (returncode == ApiResultCode.AccountBlocked.value) {
                        onAccountBlocked(blockReason)
                    }
                    else if (returncode == ApiResultCode.EmailNotVefied.value) {
                        onError(err)
                    }
                    else {
                        // Any code not matched above gets this generic message.
                        onError("Please try after sometime")
                    }
                }
            }
        }
    }

    /**
     * Must run after binding is set, since it reads its views. The presenter is attached before
     * the request so the observer can reach the view.
     */
    private fun init() {
        presenter = KyrPresenter()
        presenter!!.attachView(this)

        binding.recyclerView.setHasFixedSize(true)
        val dividerLineDrawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.horizontal_list_divider_line)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, dividerLineDrawable))
        // Created before the adapter so that both share one list.
        rightsArrayList = ArrayList()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // These stay hidden until a successful, non-empty load shows them.
        binding.recyclerView.visibility = View.GONE
        binding.footerView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        adapter = DsarRightsAdapter(this, rightsArrayList)
        binding.recyclerView.adapter = adapter

        if (NetworkUtils.isNetworkAvailable()) {
            if (presenter.isViewAttached()) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    (presenter.view as KyrView).showMessage("No Internet Connection")
                } else {
                    val disposables = presenter.disposables
                    SingletonHolder.getInstance()
                    val rightsObserver = RightsObserver(presenter)
                    // Load the rights list in the background and deliver the result on the main thread
                    Single.fromCallable(CoinOrDsarListCall(1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rightsObserver)
                    // Keeps the subscription with the presenter's other disposables.
                    disposables.add(rightsObserver)
                }
            }
        } else {
            // When offline, no request is made and nothing retries on its own.
            binding.progressBar.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            Utils.showErrorSnackbar(this, "No Internet Connection")
        }
    }

    override fun onButtonClick(view: View?) {
        var viewId=view!!.id
        when(viewId)
        {
            R.id.back -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)

        binding = DataBindingUtil.setContentView(this, R.layout.recycler_progress)
        binding.toolbar.apply {
            titleText.text = getString(R.string.my_data_request)
            rowFive.visibility=View.GONE
            rowFour.visibility=View.VISIBLE
            // The activity implements ButtonClickListener, so toolbar clicks reach onButtonClick.
            viewModel = this@KyrActivity
        }
        init()
    }

    override fun onError(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyView.text = message
    }

    fun onItemClick(caller: View) {
        when (caller.id) {
            R.id.clickArea -> {
                val itemPosition = binding.recyclerView.getChildAdapterPosition(caller)
                // NO_POSITION is -1, and indexing the list with it would throw.
                if (itemPosition != RecyclerView.NO_POSITION) {
                    val data = rightsArrayList[itemPosition].rightID
                    val intent = Intent(this, KYRRequestActivity::class.java)
                    intent.putExtra("selectedRight", data)
                    startActivity(intent)
                }
            }
        }
    }
}
