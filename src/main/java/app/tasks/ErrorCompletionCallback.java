/*
 * Handles failure for one tracked request with the same bookkeeping as the success path: it
 * removes its key, sets the finished flag, and calls onAllCompleted with true when the map
 * empties. A failed request therefore still counts as completed.
 */
package app.tasks;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ErrorCompletionCallback implements WalletScreenState {

   public final String key;
   public final AtomicBoolean finished;

   public ErrorCompletionCallback(String key, AtomicBoolean finished) {
      this.key = key;
      this.finished = finished;
   }

   @Override
   public final void onResult(Object obj) {
      Throwable error = (Throwable) obj;
      HashMap hashMap = ContextHelper.pendingRequests;
      hashMap.remove(this.key);
      finished.set(true);
      if (hashMap.size() == 0) {
         ContextHelper.onAllCompleted(true);
      }
   }
}
