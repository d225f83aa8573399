// Plain stand-in for Firebase Messaging's internal token RPC client (not served here); only what the merged dispatcher cases call.
package com.google.firebase.messaging;

/** Sends token requests to the messaging service. */
public class GmsRpc {
}
