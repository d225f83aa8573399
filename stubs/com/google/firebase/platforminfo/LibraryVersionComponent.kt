// Plain stand-in for Firebase's library-version component (firebase-common, not served here); only what the merged dispatcher cases call.
package com.google.firebase.platforminfo

class LibraryVersionComponent {
    /** Reads a library's version from a context or similar. */
    fun interface VersionExtractor<T> {
        fun extract(context: T): String
    }
}
