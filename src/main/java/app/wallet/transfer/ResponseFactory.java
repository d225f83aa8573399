package app.wallet.transfer;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

/** The empty response an API task fills in, or returns with only its error code set. */
public final class ResponseFactory {
    public static <T> NewApiServerResponse<T> createResponse(ApiManager apiManager) {
        return new NewApiServerResponse<>();
    }

    public static <T> NewApiServerResponse<T> newResponse(ApiManager apiManager) {
        return createResponse(apiManager);
    }
}
