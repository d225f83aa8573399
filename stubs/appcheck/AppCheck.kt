// Plain stand-in for Firebase App Check's internal token manager, token storage and token types
// (firebase-appcheck, not served here); only what the merged dispatcher cases call.
package appcheck

import android.content.SharedPreferences
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.function.Supplier

/** A token as handed from the provider to the manager. */
abstract class Token {
    abstract fun value(): String
}

/** A token with the time it was received and its lifetime, both in milliseconds. */
class ParsedToken(val token: String, val receivedAtMillis: Long, val expiresInMillis: Long) : Token() {
    override fun value(): String = token

    companion object {
        /** A raw token string, taken as received now, with no known lifetime. */
        @JvmStatic
        fun parse(raw: String): ParsedToken = ParsedToken(raw, System.currentTimeMillis(), 0L)

        /** A stored token: JSON with token, receivedAt and expiresIn. */
        @JvmStatic
        fun parseDefault(json: String): ParsedToken {
            val obj = JSONObject(json)
            return ParsedToken(obj.getString("token"), obj.getLong("receivedAt"), obj.getLong("expiresIn"))
        }

        /** A stored token of unknown form: the raw string. */
        @JvmStatic
        fun parseUnknown(raw: String): ParsedToken = parse(raw)
    }
}

/** The token string handed to token listeners. */
class TokenResult(val token: String?) {
    companion object {
        @JvmStatic
        fun from(token: Token?): TokenResult = TokenResult(token?.value())
    }
}

class Logger(val tag: String)

/** Where the last token is kept between launches. */
class AppCheckStorage(val preferencesProvider: Supplier<SharedPreferences>) {
    enum class TokenType { DEFAULT_APP_CHECK_TOKEN, UNKNOWN_APP_CHECK_TOKEN }

    companion object {
        @JvmField
        val logger = Logger("FirebaseAppCheck")
    }
}

class TokenRefresher {
    @JvmField
    var nextRefreshMillis: Long = 0L
}

fun interface AppCheckListener {
    fun onTokenChanged()
}

fun interface TokenListener {
    fun onTokenResult(result: TokenResult)
}

/** Keeps the current token, tells listeners of a new one and stores it. */
class AppCheckManager(val storage: AppCheckStorage, val executor: Executor) {
    @JvmField
    var cachedToken: Token? = null
    @JvmField
    val refresher = TokenRefresher()
    @JvmField
    val appCheckListeners: MutableList<AppCheckListener> = ArrayList()
    @JvmField
    val tokenListeners: MutableList<TokenListener> = ArrayList()
}

/** A token with the time it was received and its lifetime, as stored by the token loader. */
class AppCheckToken(val token: String, val receivedAt: Long, val expiresIn: Long) : appcheckbase.AppCheckResult() {
    override fun asString(): String = token
}

/** Loads and stores the App Check token through [storage]. */
class AppCheckTokenLoader(val storage: AppCheckStorage)
