package oauth

import android.util.Base64
import app.auth.CodingUtils
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterAuthToken
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.security.SecureRandom
import java.util.TreeMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * OAuth 1.0a request signing (HMAC-SHA1), as the Twitter API takes it in the Authorization header.
 */
object OAuthSigner {
    private val random = SecureRandom()

    private fun enc(value: String?): String = CodingUtils.percentEncode(value)

    /**
     * The signature covers the method, the URL without its query, the URL's query parameters, the
     * form parameters in [postParams] and the oauth_* parameters. The interceptor passes no
     * [callback].
     */
    fun buildAuthorizationHeader(
        authConfig: TwitterAuthConfig,
        authToken: TwitterAuthToken,
        @Suppress("UNUSED_PARAMETER") callback: String?,
        method: String,
        url: String,
        postParams: Map<String, String>?,
    ): String {
        val nonce = System.nanoTime().toString() + random.nextLong().toString()
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val oauthParams = TreeMap<String, String>()
        oauthParams["oauth_consumer_key"] = authConfig.consumerKey
        oauthParams["oauth_nonce"] = nonce
        oauthParams["oauth_signature_method"] = "HMAC-SHA1"
        oauthParams["oauth_timestamp"] = timestamp
        oauthParams["oauth_token"] = authToken.token
        oauthParams["oauth_version"] = "1.0"

        val httpUrl = url.toHttpUrl()
        val pairs = ArrayList<Pair<String, String>>()
        for (i in 0 until httpUrl.querySize) {
            pairs += enc(httpUrl.queryParameterName(i)) to enc(httpUrl.queryParameterValue(i) ?: "")
        }
        postParams?.forEach { (k, v) -> pairs += enc(k) to enc(v) }
        oauthParams.forEach { (k, v) -> pairs += enc(k) to enc(v) }
        val paramString = pairs.sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { "${it.first}=${it.second}" }
        val baseUrl = httpUrl.newBuilder().query(null).fragment(null).build().toString()
        val baseString = method.uppercase() + "&" + enc(baseUrl) + "&" + enc(paramString)

        val key = enc(authConfig.consumerSecret) + "&" + enc(authToken.secret)
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        val signature = Base64.encodeToString(mac.doFinal(baseString.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        oauthParams["oauth_signature"] = signature

        return "OAuth " + oauthParams.entries.joinToString(", ") { "${enc(it.key)}=\"${enc(it.value)}\"" }
    }
}
