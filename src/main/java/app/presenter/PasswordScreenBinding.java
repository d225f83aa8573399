/*
 * Pairs a PasswordActivity with a PasswordCheckListener in two final fields and acts as that
 * listener's PasswordCallback, with no behaviour beyond holding them.
 */
package app.presenter;

import app.firebase.listeners.PasswordCheckListener;

import ralrevik.application.ui.user.password.PasswordActivity;

public final class PasswordScreenBinding implements PasswordCheckListener.PasswordCallback {

    public final PasswordActivity activity;
    public final PasswordCheckListener contract;

    public PasswordScreenBinding(PasswordActivity activity, PasswordCheckListener contract) {
        this.activity = activity;
        this.contract = contract;
    }
}
