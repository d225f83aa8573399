// Plain stand-in for the R8-merged callback class androidx.camera.lifecycle.b (not in the sources); only the case the merged dispatcher cases use: kind 7, the Facebook SDK's model-rule download callback.
package androidx.camera.lifecycle

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import java.io.File

class b_2(private val kind: Int, private val task: ModelManager.TaskHandler, private val model: Model) : FileDownloadTask.Callback {
    /** Kind 7: the downloaded rule file and the built model are handed to the task. */
    override fun onComplete(file: File) {
        if (kind == 7) {
            task.model = model
            task.ruleFile = file
        }
    }
}
