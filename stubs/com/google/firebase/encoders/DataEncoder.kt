// Plain stand-in for Firebase's data encoder types (firebase-encoders, not served here); only what the merged dispatcher cases call.
package com.google.firebase.encoders

import java.io.Writer

/** Writes an object as JSON. */
fun interface DataEncoder {
    fun encode(obj: Any?, writer: Writer)

    fun encode(obj: Any?): String = java.io.StringWriter().also { encode(obj, it) }.toString()
}

class EncodingException(message: String) : Exception(message)
