/*
 * Handles a failed Firebase Storage upload. It sends a "firebase-upload" event carrying the
 * storage error code and message to the CleverTapAnalytics provider through AnalyticsManager. It
 * then updates the file status and logs the source path.
 */
package ralrevik.application.utils;

import util.MapBuilder;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.FireBaseFileStatus;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;

public final class UploadFailureAnalyticsListener implements OnFailureListener {

    public final FireBaseFileStatus status;
    public final String sourcePath;

    public UploadFailureAnalyticsListener(String sourcePath, FireBaseFileStatus status) {
        this.status = status;
        this.sourcePath = sourcePath;
    }

    @Override
    public final void onFailure(Exception exception) {
        int errorCode = ((com.google.firebase.storage.StorageException) exception).getErrorCode();
        // The "api" and "reason" entries come from MapBuilder, and "code" is added to the same map
        // afterwards.
        HashMap<String, String> data = MapBuilder.of("api", "Firebase Upload",
                "reason", exception.getMessage());
        data.put("code", String.valueOf(errorCode));
        AnalyticsProvider cleverTapProvider = AnalyticsProvider.CleverTapAnalytics;
        RalreVikEvent event = new RalreVikEvent(cleverTapProvider.getValue(),
                "firebase-upload", data);
        AnalyticsManager.sendEvent(event);
        // Makes the same update as UploadFailureListener. It passes -1 where
        // UploadProgressListener passes a value between 65 and 100.
        Utils.updateFileStatus(status, false, -1);
        // The stage text names the step after 65, where the upload's share of overall progress
        // begins.
        Utils.logUploadError(sourcePath, "uploading from: " + sourcePath, "till 65 is completed", "add on failure listener called");
    }

}
