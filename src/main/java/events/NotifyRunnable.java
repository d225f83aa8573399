/*
 * Runnable that posts one DispatchRunnable, carrying code 1, the tag and the enabled flag, to
 * MainThread's handler for each tag in NotificationTagStore.shownTags. Any Throwable raised during
 * the loop is caught and logged through Logger3 at level 1 rather than escaping.
 */
package events;

import app.callbacks3.DispatchRunnable;
import logging.LogSink;
import logging.Logger3;
import push.data.NotificationTagStore;
import threading.MainThread;

import java.util.Iterator;

public final class NotifyRunnable implements Runnable {
  public final boolean enabled;

  public NotifyRunnable(boolean shown) {
    enabled = shown;
  }

  @Override
  public final void run() {
    boolean shown = enabled;
    try {
      Iterator i = NotificationTagStore.shownTags.iterator();
      while (i.hasNext()) {
        Object tag = i.next();
        MainThread.handler.post(new DispatchRunnable(1, tag, shown));
      }
    } catch (Throwable th) {
      LogSink sink = Logger3.sink;
      Logger3.Companion.log(1, th, CoinSheetRestart.INSTANCE);
    }
  }
}
