/*
 * Wraps one of two jobs as a Callable, chosen by type. Type 0 hands a Context, zip stream and
 * string to ContextHelper.fromZipStream. Any other type wraps the stored callable and callback in
 * a TaskRunnable, submits it to the delegate of a DelegatingExecutor, and returns whatever submit
 * returns.
 */
package app.tasks;

import android.content.Context;

import app.concurrent.DelegatingExecutor;
import app.concurrent.TaskExecutor;
import app.dispatch.TaskRunnable;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class ExecutorTask implements Callable {

   public final int type;
   public final Object first;
   public final Object second;
   public final Object third;

   public ExecutorTask(int type, DelegatingExecutor executor, Callable callable, TaskExecutor.Completion completion) {
      this.type = type;
      this.first = executor;
      this.second = callable;
      this.third = completion;
   }

   @Override
   public final Object call() {
      // Any nonzero type takes the submit path, so only exactly 0 reads a zip stream.
      if (this.type != 0) {
         DelegatingExecutor executor = (DelegatingExecutor) this.first;
         Callable callable = (Callable) this.second;
         TaskExecutor.TaskExecutorCallback taskExecutorCallback = (TaskExecutor.TaskExecutorCallback) this.third;
         executor.getClass();
         TaskRunnable taskRunnable = new TaskRunnable(23, callable, taskExecutorCallback);
         return executor.delegate.submit(taskRunnable);
      }
      return ContextHelper.fromZipStream((Context) this.first, (ZipInputStream) this.second, (String) this.third);
   }
}
