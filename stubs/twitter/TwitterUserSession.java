// Plain stand-in for the Twitter Kit's TwitterSession (not served here): user id, token and screen name.
package twitter;

import com.twitter.sdk.android.core.TwitterAuthToken;

public class TwitterUserSession extends AuthSession {
    public final long userId;
    public final String userName;

    public TwitterUserSession(long userId, TwitterAuthToken authToken, String userName) {
        super(authToken);
        this.userId = userId;
        this.userName = userName;
    }
}
