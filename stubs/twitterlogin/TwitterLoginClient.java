// Plain stand-in for the Twitter Kit's TwitterCore (not served here); nothing calls into it.
package twitterlogin;

public class TwitterLoginClient {
}
