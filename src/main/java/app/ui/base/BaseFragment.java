/*
 * Fragment base that implements BaseView by forwarding progress, messages, back presses and
 * account or network errors to its host activity when the host is a BaseActivity, and ignoring
 * them otherwise. The host is captured once in onCreate. The location, country, feature and
 * registration callbacks are final and empty, so subclasses cannot react to them, while
 * onKycVerified is empty but can be overridden. On destroy it detaches background drawables and
 * empties the view tree.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import logging.Logger;

public abstract class BaseFragment extends Fragment implements BaseView {

    public final String tag = BaseFragment.class.getSimpleName();
    /**
     * Null when the host is not a BaseActivity or before onCreate has run, so every forwarding
     * method checks it first.
     */
    public BaseActivity listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity)
            listener = (BaseActivity) getActivity();
    }

    @Override
    public boolean onBackPressed2() {
        if (listener != null)
            return listener.onBackPressed2();
        return false;
    }

    @Override
    public void onDestroy() {
        // getView() is null when no view was created, and unbindViews then returns at once.
        unbindViews(getView());
        super.onDestroy();
    }

    /**
     * Works depth first: each view drops its background drawable callback, and each ViewGroup has
     * its children processed before removeAllViews empties it.
     */
    public final void unbindViews(View view) {
        try {
            if (view == null)
                return;
            if (view.getBackground() != null)
                view.getBackground().setCallback(null);
            // AdapterView is skipped because its removeAllViews throws
            // UnsupportedOperationException.
            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    unbindViews(((ViewGroup) view).getChildAt(i));
                ((ViewGroup) view).removeAllViews();
            }
        } catch (Exception e) {
            // Errors are logged rather than rethrown, so onDestroy still reaches super.onDestroy.
            Logger.logError(e, tag, "unbindDrawables");
        }
    }

    @Override
    public void showProgress() {
        if (listener != null)
            listener.showProgress();
    }

    @Override
    public void hideProgress() {
        if (listener != null)
            listener.dismissProgress();
    }

    @Override
    public void showMessage(String msg) {
        if (listener != null)
            listener.showMessage(msg);
    }

    @Override
    public void onUnauthorized() {
        if (listener != null)
            listener.onUnauthorized();
    }

    @Override
    public final void onLocationError() {

    }

    @Override
    public void onKycVerified() {

    }

    @Override
    public void onAccountBlocked(String reason) {
        if (listener != null)
            listener.onAccountBlocked(reason);
    }

    @Override
    public void onNoNetwork() {
        if (listener != null)
            listener.onNoNetwork();
    }

    @Override
    public void onInvalidPhoneHash() {
        if (listener != null)
            listener.onInvalidPhoneHash();
    }

    @Override
    public final void onTalleVikError(String msg) {

    }

    @Override
    public final void onFeaturesLoaded() {

    }

    @Override
    public final void onCountryIdReceived(String id) {

    }

    @Override
    public final void onRegistrationAllowed() {

    }

    @Override
    public final void onRegistrationNotAllowed() {

    }
}
