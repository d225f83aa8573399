// Plain stand-in for the Twitter Kit's Session (not served here): holds the auth token.
package twitter;

public class AuthSession {
    public final Object authToken;

    public AuthSession(Object authToken) {
        this.authToken = authToken;
    }
}
