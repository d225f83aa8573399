/*
 * Runs one of two jobs as a Callable, chosen by type. A nonzero type refreshes a Sentry
 * HostnameCache by resolving the canonical local host name and moving its expiry forward by the
 * cache duration. Type 0 wraps a LeverageClickAction in an EmptyStateType.
 */
package app.tasks;

import io.sentry.HostnameCache;

import java.util.concurrent.Callable;

public final class HostResolveTask implements Callable {

   public final int type;
   public final Object first;

   public HostResolveTask(Object first, int type) {
      this.type = type;
      this.first = first;
   }

   @Override
   public final Object call() throws Exception {
      if (this.type != 0) {
         HostnameCache cache = (HostnameCache) this.first;
         HostnameCache instance = HostnameCache.i;
         cache.getClass();
         try {
            cache.hostname = cache.getLocalhost.call().getCanonicalHostName();
            cache.expirationTime = System.currentTimeMillis() + cache.cacheDuration;
         } finally {
            cache.updateRunning.set(false);
         }
         return null;
      }
      return new EmptyStateType<LeverageClickAction>((LeverageClickAction) this.first);
   }
}
