/*
 * A Task completion listener that ignores the result, for calls whose outcome needs no handling.
 */
package ralrevik.application.data.managers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompleteListener implements OnCompleteListener {

    @Override
    public void onComplete(Task task) {
    }
}
