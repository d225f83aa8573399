package future.network

import app.core.AppConfig

/** Build constants of the futures module; only what ReportService reads. */
internal object BuildConfig {
    const val FUTURES_API_VERSION_2 = "v2"
}

/** The futures REST host with an API version path, e.g. "https://host/" + "v2" gives "https://host/v2/". */
internal fun AppConfig.futuresBaseUrl(version: String): String = "$futuresApiUrl$version/"
