// Plain stand-in for Firebase A/B Testing (firebase-abt, not served here); only what the merged dispatcher cases call.
package com.google.firebase.abt

/** The experiments a remote config activation brought in. */
class FirebaseABTesting {
    private var experiments: List<Map<String, String>> = emptyList()

    @Throws(AbtException::class)
    fun replaceAllExperiments(replacementExperiments: List<Map<String, String>>) {
        experiments = replacementExperiments
    }
}

class AbtException(message: String) : Exception(message)
