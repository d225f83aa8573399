/*
 * Registers result callbacks to run on a given executor, and removes them by registration.
 */
package app.tasks2;

import com.google.firebase.messaging.m_2;

import java.util.concurrent.Executor;

public interface Listenable {

    void addListener(Executor executor, ResultConsumer callback);

    void removeListener(m_2 registration);
}
