// Plain stand-in for Firebase Remote Config's client exception (not served here); only what the merged dispatcher cases call.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigClientException(message: String) : Exception(message)
