/*
 * Registers for child events on a multi-currency balance location in the primary database as soon
 * as it is constructed. Each added or changed child is parsed with Gson into a FirebaseBalance,
 * and its fields are copied into a new Balance. That Balance is stored through BalanceManager and
 * then passed to the callback. Removal, move and cancel events start no save and no callback.
 */
package app.firebase.listeners;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.auth2.FirebaseStore;

import text.StringUtils;

import ralrevik.application.data.managers.BalanceManager;
import ralrevik.application.data.models.wallet.Balance;
import ralrevik.application.data.models.wallet.FirebaseBalance;

/**
 * Turns each JSON balance snapshot passed to onChildAdded or onChildChanged into a Balance, saves it, then notifies the
 * callback.
 */
public final class BalanceListener implements ChildEventListener {

    /**
     * Called only with a Balance that parsed to a non-null FirebaseBalance, after saveBalance has
     * returned.
     */
    public interface BalanceCallback {
        void onBalanceReceived(Balance balance);
    }

    public final String path;
    public final BalanceCallback callback;
    /**
     * One Gson instance is shared by both child handlers for every snapshot this listener parses.
     */
    public final Gson gson;
    public BalanceListener self;

    public BalanceListener(String multiCurrencyPath, BalanceCallback balanceCallback) {
        this.path = multiCurrencyPath;
        this.callback = balanceCallback;
        this.gson = new Gson();
        DatabaseReference databaseRef = FirebaseStore.getPrimaryDatabase();
        // The constructor argument is not queried directly; FirebaseStore maps it to the child
        // path used here.
        Query query = databaseRef.child(FirebaseStore.getInstance().getMultiCurrencyBalancePath(multiCurrencyPath));
        // registers this listener for child events on the balance query
        query.addChildEventListener(this);
        this.self = this;
    }

    @Override
    public final void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        // A null value means there is nothing to parse, so the method returns before any save or
        // callback.
        if (dataSnapshot.getValue() == null) {
            return;
        }

        // Gson parses the toString form of the raw value, so a child stored as a JSON string
        // reaches Gson exactly as written.
        String valueString = dataSnapshot.getValue().toString();

        // A blank value such as "" or "   " stops here with no save and no callback.
        if (StringUtils.isBlank(valueString)) {
            return;
        }

        // The Balance is created before parsing but is only saved when parsing gives a non-null
        // FirebaseBalance.
        Balance balance = new Balance();
        FirebaseBalance firebaseBalance = null;
        try {
            // fromJson can return null, for example for the literal text null, which is why both
            // the field copy and the save are guarded.
            firebaseBalance = gson.fromJson(dataSnapshot.getValue().toString(),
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

        // Malformed JSON is caught above before the assignment completes, so firebaseBalance stays
        // null and nothing is saved or reported.
        if (firebaseBalance != null) {
            // The callback runs only after saveBalance returns.
            BalanceManager.getInstance().saveBalance(balance, true);
            callback.onBalanceReceived(balance);
        }
    }

    @Override
    public final void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        // Same parse, save and callback path as onChildAdded, with the same null, blank and malformed-JSON
        // handling.
        if (dataSnapshot.getValue() == null) {
            return;
        }
        String valueString = dataSnapshot.getValue().toString();
        if (StringUtils.isBlank(valueString)) {
            return;
        }
        Balance balance = new Balance();
        FirebaseBalance firebaseBalance = null;
        try {
            firebaseBalance = gson.fromJson(dataSnapshot.getValue().toString(),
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
    public final void onChildRemoved(DataSnapshot dataSnapshot) {
    }

    @Override
    public final void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
