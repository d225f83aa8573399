/*
 * Forwards each value of a watched query to a TradeSocketListener's RxJava emitter, running the
 * work on a ten-thread pool rather than on the listener's callback thread. After onCancelled runs,
 * a cancelled flag stops any further data from being forwarded. A subclass must also be a
 * TradeSocketListener, because the worker casts this object to that type to reach its emitter.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.trade.socket.TradeSocketListener;

import logging.Logger2;

public abstract class ExecutorStreamListener implements ValueEventListener {
    /**
     * Volatile, so a write made in onCancelled is visible to any thread that reads it.
     */
    public volatile boolean cancelled = false;
    public final Query connection;

    public final ExecutorService executor;

    public ExecutorStreamListener(Query connection) {
        this.connection = connection;
        // With ten threads, two quick changes can run at the same time, so their values may reach
        // onNext in either order.
        this.executor = Executors.newFixedThreadPool(10);
    }

    @Override
    public final void onCancelled(final DatabaseError error) {
        cancelled = true;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                Logger2.log(
                        "FirebaseStreamConnection", error.toString());
            }
        });
    }

    @Override
    public final void onDataChange(final DataSnapshot dataSnapshot) {
        try {
            if (cancelled) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // If the subclass is not a TradeSocketListener, this cast throws on the pool
                    // thread, outside the try in onDataChange.
                    ObservableEmitter responseListener = ((TradeSocketListener) ExecutorStreamListener.this).listener;
                    // A null emitter means there is no subscriber, and the snapshot is dropped
                    // without a log entry.
                    if (responseListener != null) {
                        if (dataSnapshot.getValue() != null) {
                            Object data = dataSnapshot.getValue();
                            responseListener.onNext(data);
                        } else {
                            Logger2.log(
                                    "FirebaseStreamConnection",
                                    "No response from the firebase"
                            );
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only failures while scheduling the task reach this catch, such as a
            // RejectedExecutionException after the pool shuts down; errors inside run() happen on
            // the pool thread.
            Logger2
                    .logException(e, "HomeExecutorListener", "onDataChange");
        }
    }
}
