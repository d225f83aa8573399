// Local stand-in for Firebase Remote Config (Kotlin `Firebase.remoteConfig`).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
