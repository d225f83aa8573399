/*
 * Signs outgoing OkHttp requests with an OAuth Authorization header built from the Twitter session
 * token and the app config. intercept first rebuilds the URL with each query parameter re-encoded,
 * then signs the rebuilt URL together with any POST form fields.
 */
package network

import api.client.TwitterSession
import app.auth.CodingUtils
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterAuthToken
import oauth.OAuthSigner
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.HashMap
import java.util.Locale

/**
 * 请求拦截器
 */
class TwitterAuthInterceptor(
    val session: TwitterSession<out TwitterAuthToken>,
    val authConfig: TwitterAuthConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //原始请求
        val request = chain.request()
        val method = request.method
        val shortUrl = request.url
        val longUrl: HttpUrl
        val shortQueryParams = shortUrl.newBuilder()
        // Clears the query first, so the re-encoded parameters replace the originals instead of
        // being added after them.
        shortQueryParams.query(null)
        parseOriginalQueryParams(shortUrl, shortQueryParams)
        longUrl = shortQueryParams.build()
        //创建新的request
        val newRequest = request.newBuilder()
            .url(longUrl)
            .build()
        val signingRequest = newRequest.newBuilder()


        val requestUrl = newRequest.url.toString()
        // The header is computed from newRequest, so the signed method, URL string and form
        // parameters match what is actually sent.
        val value = OAuthSigner.buildAuthorizationHeader(
            authConfig,
            session.authToken,
            null,
            method,
            requestUrl,
            parameters(newRequest)
        )
        signingRequest.header("Authorization", value)
        return chain.proceed(signingRequest.build())
    }

    /**
     * 获取参数
     */
    private fun parameters(httpRequest: Request): Map<String, String> {
        val parameterMap = HashMap<String, String>()
        // Uppercasing with Locale.US lets "post" match as well. Any other method, or a POST
        // without a FormBody, adds no parameters.
        if ("POST" == httpRequest.method.uppercase(Locale.US)) {
            val body = httpRequest.body
            if (body is FormBody) {
                for (i in 0 until body.size) {
                    parameterMap[body.encodedName(i)] = body.value(i)
                }
            }
        }
        return parameterMap
    }

    /**
     * 解析原始请求的参数
     */
    private fun parseOriginalQueryParams(
        longUrl: HttpUrl,
        shortQueryParams: HttpUrl.Builder
    ) {
        val names = longUrl.querySize
        // Parameters are added back in their original order, repeated names included. They go in
        // as already-encoded pairs, so the builder does not encode them a second time.
        for (i in 0 until names) {
            val name = longUrl.queryParameterName(i)
            val value = longUrl.queryParameterValue(i)
            val rfc3986Name = CodingUtils.encodeRfc3986(name)
            val rfc3986Value = CodingUtils.encodeRfc3986(value)
            shortQueryParams.addEncodedQueryParameter(rfc3986Name, rfc3986Value)
        }
    }
}
