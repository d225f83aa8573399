/*
 * Base view model that holds its screen as a navigator and a shared disposable set, which is
 * disposed when the view model is cleared.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel<N : BaseNavigator> : ViewModel() {
    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * Held weakly so the view model does not keep a destroyed screen alive; navigator returns null
     * when unset or collected.
     */
    private var mNavigator: WeakReference<N>? = null
    val disposables = CompositeDisposable()
    private var mIsLoading = androidx.lifecycle.MutableLiveData<Boolean>()


    val navigator: N?
        get() = if (mNavigator == null) {
            null
        } else {
            mNavigator!!.get()
        }

    fun setNavigator(navigator: N) {
        mNavigator = WeakReference(navigator)
    }


    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
