package feature.packs.network

import io.ktor.http.URLBuilder

/** Adds the mobile-request query flag (isMobReq=true) inside a request's url { } block. */
internal fun URLBuilder.needsMobileDefaultParams() = CryptoPackApi.MobileRequestParam().invoke(this, this)
