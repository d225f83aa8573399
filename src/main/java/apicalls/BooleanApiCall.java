/*
 * Wraps ApiManager.addFeatureAcceptDetail as a Callable, passing the stored mode and token and
 * substituting the default error response when that method returns null.
 */
package apicalls;

import java.util.concurrent.Callable;

import app.util2.RequestUtils;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

public final class BooleanApiCall implements Callable {
    public final int mode;
    public final String token;

    public BooleanApiCall(int mode, String verificationId) {
        this.mode = mode;
        // The verification id is kept as token and forwarded unchanged.
        this.token = verificationId;
    }
    @Override
    public Object call() {
        NewApiServerResponse<Boolean> response =
                ApiManager.getInstance().addFeatureAcceptDetail(mode, token);
        return (response == null) ? RequestUtils.createDefaultErrorResponse() : response;
    }



}
