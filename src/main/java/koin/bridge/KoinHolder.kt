package koin.bridge

interface KoinHolder {
    val koin: on.a_2
    object KoinAccessor {

        @JvmStatic
        fun requireKoin(): on.a_2 {
            // Throws instead of returning null, so callers never receive a missing instance.
            val koin: on.a_2 = qn.a_2.b
                ?: throw IllegalStateException("KoinApplication has not been started")
            return koin
        }
    }
}
