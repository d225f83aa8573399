package feature.packs.network

import ej.K_2

/**
 * Each nested class is a (K_2, K_2) -> Unit callback passing fixed string key/value pairs to
 * builder.j.e.
 */
internal class CryptoPackApi {

    class CountryParam(private val country: String) : (K_2, K_2) -> Unit {
        override fun invoke(builder: K_2, url: K_2) {
            builder.j.e("country", country)
        }
    }

    /**
     * Pairs isMobReq with the literal string "true", not a boolean.
     */
    class MobileRequestParam : (K_2, K_2) -> Unit {
        override fun invoke(builder: K_2, url: K_2) {
            builder.j.e("isMobReq", "true")
        }
    }

    class PageLimitParams(
        private val page: Int,
        private val limit: Int
    ) : (K_2, K_2) -> Unit {
        /**
         * Page and limit go out as decimal strings, for example 2 and 20 become "2" and "20".
         */
        override fun invoke(builder: K_2, url: K_2) {
            builder.j.e("page", page.toString())
            builder.j.e("limit", limit.toString())
        }
    }

    class PageLimitQueryParams(
        private val page: Int,
        private val limit: Int
    ) : (K_2, K_2) -> Unit {
        override fun invoke(builder: K_2, url: K_2) {
            builder.j.e("page", page.toString())
            builder.j.e("limit", limit.toString())
        }
    }
}
