package ralrevik.application.utils;

import ralrevik.application.data.models.FireBaseFileStatus;

public final class UploadProgressListener implements com.google.firebase.storage.e_2 {

    public final FireBaseFileStatus status;

    public UploadProgressListener(FireBaseFileStatus status) {
        this.status = status;
    }

    @Override
    public final void a(com.google.firebase.storage.n_2.a_2 taskSnapshot) {
        com.google.firebase.storage.r_2.b_2 snapshot = (com.google.firebase.storage.r_2.b_2) taskSnapshot;
        // The upload fills the range from 65 to 100 of the overall progress
        int overAllProgress = (int) (snapshot.b * 35.0 / snapshot.this$0.m + 65.0);
        Utils.updateFileStatus(status, false, overAllProgress);
    }

}
