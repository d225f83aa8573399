/*
 * BaseFragment variant that adds a CompositeDisposable created with the fragment and a second host
 * reference, listener2, which onCreate sets the same way as listener. The back-press, progress,
 * message, account and network callbacks are overridden to forward through listener2. They are
 * made final, so subclasses cannot change them.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Use this class where you want to use composite disposable
 */
public abstract class ListenerFragment extends BaseFragment {

    /**
     * Final and created with the fragment, so all of a subclass's subscriptions go into this one
     * container.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public BaseActivity listener2;

    @Override
    public final boolean onBackPressed2() {
        if (listener2 == null) {
            return false;
        } else {
            return listener2.onBackPressed2();
        }
    }

    @Override
    public final void onUnauthorized() {
        if (listener2 != null)
            listener2.onUnauthorized();
    }

    @Override
    public final void hideProgress() {
        if (listener2 != null)
            listener2.dismissProgress();
    }

    @Override
    public final void showProgress() {
        if (listener2 != null)
            listener2.showProgress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, so listener and listener2 both point at the same BaseActivity
        // host, or both stay null.
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity)
            listener2 = (BaseActivity) getActivity();
    }

    @Override
    public final void onAccountBlocked(String reason) {
        if (listener2 != null)
            listener2.onAccountBlocked(reason);
    }

    @Override
    public final void showMessage(String msg) {
        if (listener2 != null)
            listener2.showMessage(msg);
    }

    @Override
    public final void onNoNetwork() {
        if (listener2 != null)
            listener2.onNoNetwork();
    }

    @Override
    public final void onInvalidPhoneHash() {
        if (listener2 != null)
            listener2.onInvalidPhoneHash();
    }

}
