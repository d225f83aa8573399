// Plain stand-in for Firebase Remote Config's component registrar (not served here); only what the merged dispatcher cases call.
package com.google.firebase.remoteconfig

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

class RemoteConfigRegistrar {
    companion object {
        /** The remote config component, built for the container. */
        @JvmStatic
        fun a(blockingExecutor: Qualified<*>, container: ComponentContainer): Any? = FirebaseRemoteConfig.getInstance()
    }
}
