/*
 * On a failed upload, starts an AccountDetailsTask for the file status with argument 1. It then
 * updates the status through Utils.updateFileStatus with -1 as progress and logs the source path
 * with the exception message.
 */
package ralrevik.application.utils;

import com.google.android.gms.tasks.OnFailureListener;

import account.AccountDetailsTask;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.models.FireBaseFileStatus;

public final class UploadFailureListener implements OnFailureListener {

    public final FireBaseFileStatus status;
    public final String sourcePath;

    public UploadFailureListener(String sourcePath, FireBaseFileStatus status) {
        this.status = status;
        this.sourcePath = sourcePath;
    }

    @Override
    public final void onFailure(Exception exception) {
        new AccountDetailsTask(Ralrevik.getInstance(), status, 1).execute("");
        Utils.updateFileStatus(status, false, -1);
        Utils.logUploadError(sourcePath, "uploading from: " + sourcePath, "till 65 is completed", "onFailure called " + exception.getMessage());
    }
}
