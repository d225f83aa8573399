package ralrevik.application.utils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.storage.StorageReference;

import ralrevik.application.data.models.FireBaseFileStatus;

/** Once Firebase sign-in succeeds, uploads the status's stream to the reference and reports the outcome. */
public final class UploadSuccessListener implements OnSuccessListener<AuthResult> {

    public final StorageReference photoRef;
    public final String sourcePath;
    public final FireBaseFileStatus status;

    public UploadSuccessListener(StorageReference photoRef, String sourcePath, FireBaseFileStatus status) {
        this.photoRef = photoRef;
        this.sourcePath = sourcePath;
        this.status = status;
    }

    @Override
    public final void onSuccess(AuthResult authResult) {
        photoRef.putStream(status.getStream())
                .addOnSuccessListener(uri -> Utils.updateFileStatus(status, true, 100))
                .addOnFailureListener(new UploadFailureListener(sourcePath, status));
    }
}
