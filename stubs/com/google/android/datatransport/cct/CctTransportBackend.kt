// Plain stand-in for DataTransport's CCT upload backend (transport-backend-cct, not served here); only what the merged dispatcher cases call.
package com.google.android.datatransport.cct

import com.google.firebase.encoders.DataEncoder
import java.net.URL

class CctTransportBackend(@JvmField val dataEncoder: DataEncoder, @JvmField val readTimeout: Int) {
    /** One upload: where to, what, and the API key if any. */
    class HttpRequest(@JvmField val url: URL, @JvmField val requestBody: Any?, @JvmField val apiKey: String?)

    /** The upload's status, the redirect target if any, and the wait before the next upload. */
    class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
}
