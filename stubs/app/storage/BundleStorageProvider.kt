// Plain stand-in for a library's internal (R8-renamed) storage provider (not served here); only what the merged dispatcher cases call.
package app.storage

import app.model.StringBundleInput

class BundleStorageProvider {
    /** The last bundle handed over. */
    var lastInput: StringBundleInput? = null

    fun process(input: StringBundleInput) {
        lastInput = input
    }
}
