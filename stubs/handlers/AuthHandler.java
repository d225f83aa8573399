// Plain stand-in for the Twitter Kit's AuthHandler (not served here); nothing calls into it.
package handlers;

public class AuthHandler {
}
