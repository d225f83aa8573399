/*
 * Maps each Firebase upload progress callback onto the 65 to 100 part of a file's overall progress
 * and passes the result to Utils.updateFileStatus.
 */
package ralrevik.application.utils;

import ralrevik.application.data.models.FireBaseFileStatus;

public final class UploadProgressListener implements com.google.firebase.storage.OnProgressListener<com.google.firebase.storage.UploadTask.TaskSnapshot> {

    public final FireBaseFileStatus status;

    public UploadProgressListener(FireBaseFileStatus status) {
        this.status = status;
    }

    @Override
    public final void onProgress(com.google.firebase.storage.UploadTask.TaskSnapshot taskSnapshot) {
        com.google.firebase.storage.UploadTask.TaskSnapshot snapshot = taskSnapshot;
        // The upload fills the range from 65 to 100 of the overall progress
        int overAllProgress = (int) (snapshot.getBytesTransferred() * 35.0 / snapshot.getTotalByteCount() + 65.0);
        // For 512 of 2048 bytes, 512 * 35.0 / 2048 = 8.75, plus 65 gives 73.75, which the cast
        // truncates to 73. A finished upload gives 100. With 0 of 0 bytes the division gives NaN,
        // which the cast turns into 0.
        Utils.updateFileStatus(status, false, overAllProgress);
    }

}
