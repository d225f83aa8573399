package app.firebase.listeners;

import X8.m_2;

import c9.o_2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.auth2.AnalyticsHolder;
import app.auth2.FirebaseStore;

import utils.StringUtils;

import ralrevik.application.data.managers.BalanceManager;
import ralrevik.application.data.models.wallet.Balance;
import ralrevik.application.data.models.wallet.FirebaseBalance;

/**
 * Turns each JSON balance snapshot passed to a or e into a Balance, saves it, then notifies the
 * callback.
 */
public final class BalanceListener implements X8.a_2 {

    public interface BalanceCallback {
        void onBalanceReceived(Balance balance);
    }

    public final String path;
    public final BalanceCallback callback;
    public final Gson gson;
    public BalanceListener self;

    public BalanceListener(String multiCurrencyPath, BalanceCallback balanceCallback) {
        this.path = multiCurrencyPath;
        this.callback = balanceCallback;
        this.gson = new Gson();
        X8.g_2 databaseRef = AnalyticsHolder.getInstance().getDatabaseRef();
        m_2 query = databaseRef.i(FirebaseStore.getInstance().getMultiCurrencyBalancePath(multiCurrencyPath));
        // registers this listener for child events on the balance query
        c9.k_2 queryPath = query.b;
        h9.j_2 queryParams = query.c;
        h9.k_2 querySpec = new h9.k_2(queryPath, queryParams);
        o_2 repo = query.a;
        query.a(new c9.a_2(repo, this, querySpec));
        this.self = this;
    }

    @Override
    public final void a(X8.c_2 dataSnapshot) {
        // A null value means there is nothing to parse, so nothing is saved and the callback is
        // not called.
        if (dataSnapshot.d() == null) {
            return;
        }

        String valueString = dataSnapshot.d().toString();

        // A blank string form is skipped as well, so the callback never receives an unfilled
        // Balance.
        if (StringUtils.isBlank(valueString)) {
            return;
        }

        Balance balance = new Balance();
        FirebaseBalance firebaseBalance = null;
        try {
            // Malformed JSON throws JsonSyntaxException, which is swallowed. firebaseBalance stays
            // null, so nothing is saved.
            firebaseBalance = gson.fromJson(dataSnapshot.d().toString(),
                    FirebaseBalance.class);

            if (firebaseBalance != null) {
                balance.setBalance(firebaseBalance.getBalance());
                balance.setLendingBalance(firebaseBalance.getLendingBalance());
                balance.setPendingTradeBalance(firebaseBalance.getPendingTradeBalance());
                balance.setCurrencyCode(firebaseBalance.getCurrencyCode());
                balance.setSatoshiPackAmount(firebaseBalance.getSatoshiPackAmount());
                balance.setLastUpdated(firebaseBalance.getLastUpdated());
            }
        } catch (JsonSyntaxException e) {
        }

        // Saving comes before the callback, so the stored balance is already updated when
        // onBalanceReceived runs.
        if (firebaseBalance != null) {
            BalanceManager.getInstance().saveBalance(balance, true);
            callback.onBalanceReceived(balance);
        }
    }

    @Override
    public final void e(X8.c_2 dataSnapshot) {
        // Same parse, save and callback path as a, with the same null, blank and malformed-JSON
        // handling.
        if (dataSnapshot.d() == null) {
            return;
        }
        String valueString = dataSnapshot.d().toString();
        if (StringUtils.isBlank(valueString)) {
            return;
        }
        Balance balance = new Balance();
        FirebaseBalance firebaseBalance = null;
        try {
            firebaseBalance = gson.fromJson(dataSnapshot.d().toString(),
                    FirebaseBalance.class);
            if (firebaseBalance != null) {
                balance.setBalance(firebaseBalance.getBalance());
                balance.setLendingBalance(firebaseBalance.getLendingBalance());
                balance.setPendingTradeBalance(firebaseBalance.getPendingTradeBalance());
                balance.setCurrencyCode(firebaseBalance.getCurrencyCode());
                balance.setSatoshiPackAmount(firebaseBalance.getSatoshiPackAmount());
                balance.setLastUpdated(firebaseBalance.getLastUpdated());
            }
        } catch (JsonSyntaxException e) {
        }
        if (firebaseBalance != null) {
            BalanceManager.getInstance().saveBalance(balance, true);
            callback.onBalanceReceived(balance);
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }
}
