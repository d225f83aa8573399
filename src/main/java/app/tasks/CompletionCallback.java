/*
 * Handles success for one tracked request. It removes its key from ContextHelper.pendingRequests
 * and sets its shared finished flag. Once no keys remain, it reports completion with true.
 */
package app.tasks;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletionCallback implements WalletScreenState {

   public final String key;
   public final AtomicBoolean finished;

   public CompletionCallback(String key, AtomicBoolean finished) {
      this.key = key;
      this.finished = finished;
   }

   @Override
   public final void onResult(Object obj) {
      LeverageClickAction leverageClickAction = (LeverageClickAction) obj;
      HashMap hashMap = ContextHelper.pendingRequests;
      hashMap.remove(this.key);
      finished.set(true);
      // The size check follows the removal, so only the callback that removes the last key
      // triggers onAllCompleted.
      if (hashMap.size() == 0) {
         ContextHelper.onAllCompleted(true);
      }
   }
}
