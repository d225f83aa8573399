package tasks

import android.app.Activity

/** Run once the bank page reports the details uploaded: closes the bank screen with RESULT_OK. */
class BankUploadedTask(private val activity: Activity) {
    fun execute() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
