package ralrevik.application.data.remote.apimanager;

import com.android.volley.Request;

/**
 * The retry, timeout and priority settings ApiManager3 picks for an endpoint. Only isRetry and
 * retryTimeMs are applied to the request.
 */
public final class RequestPolicy {
    public final String url;
    public final boolean isRetry;
    public final int retryTimeMs;
    public final Request.Priority priority;
    public final boolean isSensitive;

    public RequestPolicy(String url, boolean isRetry, int retryTimeMs, Request.Priority priority, boolean isSensitive) {
        this.url = url;
        this.isRetry = isRetry;
        this.retryTimeMs = retryTimeMs;
        this.priority = priority;
        this.isSensitive = isSensitive;
    }

    // Money and PIN calls: never retried.
    public RequestPolicy(String url, int retryTimeMs, Request.Priority priority) {
        this(url, false, retryTimeMs, priority, false);
    }
}
