// Stand-in for the HyperKyc SDK's GET helper (SDK core not served).
package co.belrabex.hyperkyc.data.network

import java.io.File
import java.io.IOException
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * GETs url, with an HTTP cache in cacheDir when one is given. A failed call or a status outside
 * 2xx is a failure; the caller closes the response.
 */
fun apiGet(url: String, cacheDir: File? = null): Result<Response> = runCatching {
    val client = OkHttpClient.Builder()
        .apply { if (cacheDir != null) cache(Cache(File(cacheDir, "hk_http_cache"), 10L * 1024 * 1024)) }
        .build()
    val response = client.newCall(Request.Builder().url(url).get().build()).execute()
    if (!response.isSuccessful) {
        response.close()
        throw IOException("GET $url failed with ${response.code}")
    }
    response
}
