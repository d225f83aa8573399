// Local stand-in for Firebase's FirebaseTooManyRequestsException (firebase-common is not served):
// the error a Firebase service reports when a device sent too many requests.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
