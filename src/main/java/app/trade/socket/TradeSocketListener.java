package app.trade.socket;

import com.google.firebase.database.Query;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.firebase.listeners.ExecutorStreamListener;

/**
 * A Firebase stream listener whose snapshots' values go to an Rx emitter (the one
 * ExecutorStreamListener hands each value to); a null emitter drops them.
 */
public class TradeSocketListener extends ExecutorStreamListener {
    public ObservableEmitter listener;

    public TradeSocketListener(Query connection, ObservableEmitter listener) {
        super(connection);
        this.listener = listener;
    }
}
