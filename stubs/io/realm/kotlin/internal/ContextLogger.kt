// Plain stand-in for Realm Kotlin's internal context logger (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.internal

class ContextLogger(val context: String? = null)
