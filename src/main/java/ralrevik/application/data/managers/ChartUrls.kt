/*
 * Builds chart page URLs by putting caller text into fixed chart paths and passing the result
 * through AppConfig.host.
 */
@file:JvmName("ChartUrls")

package ralrevik.application.data.managers

fun buildChartUrl(pair: String?, interval: String, chartType: String): String {
    return app.core.AppConfig.host("https://charts.exchange.example/$pair&&interval=$interval&&type=$chartType&&mode=2")
}

/**
 * Keeps only the text after the last question mark, or the whole string if there is none, so
 * a?pair=x appends pair=x.
 */
fun buildOrderBookChartUrl(currentTradePair: String): String {
    var result = ""
    try {
        val aux = currentTradePair.split("?").toTypedArray()
        result =
            app.core.AppConfig.host("https://charts.exchange.example/orderbook/depth_chart_am.html?theme=light&" + aux[aux.size - 1])
    } catch (e: Exception) {
        // A pair that cannot be split yields an empty URL
    }
    return result
}
