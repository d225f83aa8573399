/*
 * Describes each backend environment as a sealed set of singleton objects, each holding its
 * service URLs, app id and key, and whether it is non-production. Every URL property is read
 * through host, so setting the companion's local redirects all of them at read time rather than
 * when the object is built. Each object also gets its own packConfig built with default flags.
 */
package app.core

/**
 * Plain constructor parameters only seed the backing fields of the open properties below, so every
 * later read passes through host.
 */
sealed class AppConfig(
    socketUrl: String,
    websiteUrl: String,
    futuresApiUrl: String,
    futuresSocketUrl: String,
    futuresCronUrl: String,
    futuresChartUrl: String,
    open val isNonProduction: Boolean,
    open val appId: String,
    open val appKey: String,
    jalteRelUrl: String,
    sendReceiveUrl: String
) {
    /**
     * Built with CryptoPackConfig defaults, so both flags are false in every environment.
     */
    val packConfig = CryptoPackConfig()

    /**
     * The field keeps the URL as written, and the getter maps it on each read, so changing local
     * later still takes effect.
     */
    open val socketUrl: String = socketUrl
        get() = host(field)
    open val websiteUrl: String = websiteUrl
        get() = host(field)
    open val futuresApiUrl: String = futuresApiUrl
        get() = host(field)
    open val futuresSocketUrl: String = futuresSocketUrl
        get() = host(field)
    open val futuresCronUrl: String = futuresCronUrl
        get() = host(field)
    open val futuresChartUrl: String = futuresChartUrl
        get() = host(field)
    open val jalteRelUrl: String = jalteRelUrl
        get() = host(field)
    open val sendReceiveUrl: String = sendReceiveUrl
        get() = host(field)

    /** A local stand-in server: its base URL (http://127.0.0.1:PORT/) and its socket URL. */
    class Local(@JvmField val baseUrl: String, @JvmField val socketUrl: String)

    companion object {
        /**
         * The one setting for tests and local runs: when set (before the first request), every
         * host of every environment, and the hosts the legacy calls name, point at this server.
         * Null (the default) keeps the hosts as written.
         */
        @JvmStatic @Volatile var local: Local? = null

        /** [url] moved to [local] when it is set: ws(s) URLs become its socket URL, others keep their path. */
        @JvmStatic fun host(url: String): String {
            // When local is null, every URL comes back unchanged.
            val server = local ?: return url
            if (url.startsWith("ws")) return server.socketUrl
            // Strips the scheme, and a URL with no "://" is kept whole.
            val rest = url.substringAfter("://", url)
            return server.baseUrl + rest.substringAfter('/', "")
        }
    }

    /**
     * Production is the only environment with isNonProduction set to false.
     */
    data object Production : AppConfig(
        socketUrl = "wss://socket.prod-api.example/api/v0/websocket/public",
        websiteUrl = "https://www.prod-api.example/",
        futuresApiUrl = "https://futuresbe.trading.example/",
        futuresSocketUrl = "wss://futuresws.trading.example/",
        futuresCronUrl = "https://futurescron.trading.example/",
        futuresChartUrl = "https://trading.example/futures/chart/",
        appId = "APP_ID_PLACEHOLDER",
        appKey = "APP_KEY_PLACEHOLDER",
        isNonProduction = false,
        jalteRelUrl = "https://trading.example/exchange/jalteRel",
        sendReceiveUrl = "https://trading.example/app/mobile/send-receive"
    ) {
        private val version = "PROD_KEY_PLACEHOLDER"

    }

    data object Debug : AppConfig(
        socketUrl = "wss://dev-socket.sockets-stage.example/api/v0/websocket/public",
        websiteUrl = "https://www.trading-dev.example/",
        futuresApiUrl = "https://dev-futuresbe.stage.example/",
        futuresSocketUrl = "wss://dev-futuresws.stage.example/",
        futuresCronUrl = "https://dev-futurescron.stage.example/",
        futuresChartUrl = "https://dev-futuresfe.stage.example/futures/chart/",
        appId = "DEV_APP_ID_PLACEHOLDER",
        appKey = "DEV_APP_KEY_PLACEHOLDER",
        isNonProduction = true,
        jalteRelUrl = "https://trading-dev.example/exchange/jalteRel",
        sendReceiveUrl = "https://dashboard.stage.example/app/mobile/send-receive"
    ) {
        private val version = "DEV_KEY_PLACEHOLDER"

    }

    /**
     * Uat uses the same futures hosts and app id and key as Debug, but different socket, website
     * and jalteRel hosts.
     */
    data object Uat : AppConfig(
        socketUrl = "wss://socketdev.sockets-stage.example/api/v0/websocket/public",
        websiteUrl = "https://www.stage.example/",
        futuresApiUrl = "https://dev-futuresbe.stage.example/",
        futuresSocketUrl = "wss://dev-futuresws.stage.example/",
        futuresCronUrl = "https://dev-futurescron.stage.example/",
        futuresChartUrl = "https://dev-futuresfe.stage.example/futures/chart/",
        appId = "DEV_APP_ID_PLACEHOLDER",
        appKey = "DEV_APP_KEY_PLACEHOLDER",
        isNonProduction = true,
        jalteRelUrl = "https://dev-pro.stage.example/exchange/jalteRel",
        sendReceiveUrl = "https://dashboard.stage.example/app/mobile/send-receive"
    ) {
        private val version = "DEV_KEY_PLACEHOLDER"

    }

    /**
     * Staging uses its own uat hosts but passes the same appId and appKey values as Production.
     */
    data object Staging : AppConfig(
        socketUrl = "wss://uat-socket.sockets-stage.example/api/v0/websocket/public",
        websiteUrl = "https://www.uat.example/",
        futuresApiUrl = "https://uat-futuresbe.stage.example/",
        futuresSocketUrl = "wss://uat-futuresws.stage.example/",
        futuresCronUrl = "https://uat-futurescron.stage.example/",
        futuresChartUrl = "https://uat-futuresfe.stage.example/futures/chart/",
        appId = "APP_ID_PLACEHOLDER",
        appKey = "APP_KEY_PLACEHOLDER",
        isNonProduction = true,
        jalteRelUrl = "https://exchange.uat.example/exchange/jalteRel",
        sendReceiveUrl = "https://dashboard.uat.example/app/mobile/send-receive"
    ) {
        private val version = "STAGING_KEY_PLACEHOLDER"

    }
}
