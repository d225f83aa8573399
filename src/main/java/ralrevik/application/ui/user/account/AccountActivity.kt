package ralrevik.application.ui.user.account

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AccountBinding
import app.ui.base.BaseActivity
import app.ui.base.BasePresenter
import callbacks.Callback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail

/**
 * My-account screen: KYC, bank and TaxNodes status rows; the dispatchers fill its views.
 */
class AccountActivity : BaseActivity(), Callback {

    lateinit var mBinding: AccountBinding
    val mCompositeDisposable = CompositeDisposable()
    val accountViewModel: AccountViewModel by lazy { ViewModelProvider(this)[AccountViewModel::class.java] }
    val listViewModel: AccountListViewModel by lazy { ViewModelProvider(this)[AccountListViewModel::class.java] }
    val presenter = BasePresenter<AccountActivity>().also { it.attachView(this) }

    /** Last TaxNodes connection state shown (a ConnectionState value). */
    var beldeNorStatus: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account)
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        presenter.detachView()
        super.onDestroy()
    }

    fun showLoader() = showProgress()

    fun hideLoader() = hideProgress()

    fun trackEvent(name: String) = AnalyticsManager.trackEvent(name)

    /** The task stores the details itself; the status rows follow the view models. */
    override fun onAccountDetailsLoaded(detail: ResponseGetAccountDetail?, isCache: Boolean) {}
}
