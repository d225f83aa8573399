// Plain stand-in for the Twitter Kit's TwitterException (not served here).
package errors;

public class SignInException extends RuntimeException {
    public SignInException(String message) {
        super(message);
    }
}
