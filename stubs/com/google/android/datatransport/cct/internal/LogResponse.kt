// Plain stand-in for DataTransport's CCT log response (transport-backend-cct, not served here); only what the merged dispatcher cases call.
package com.google.android.datatransport.cct.internal

import org.json.JSONObject
import java.io.Reader

/** The server's answer to an upload: how long to wait before the next one. */
class LogResponse(val nextRequestWaitMillis: Long) {
    companion object {
        @JvmStatic
        fun fromJson(reader: Reader): LogResponse =
            LogResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis", 0L))
    }
}
