// Plain stand-in for Firebase Storage's component registrar (not served here); only what the merged dispatcher cases call.
package com.google.firebase.storage

import com.google.firebase.components.ComponentContainer

class StorageRegistrar {
    companion object {
        /** The storage component, built for the container. */
        @JvmStatic
        fun a(registrar: StorageRegistrar, container: ComponentContainer): Any? = FirebaseStorage.getInstance()
    }
}
