// Stand-in for the MoEngage push-base helper (not served).
package moepush

class MoEngagePushHelper private constructor() {
    val tag = "MoEPushHelper"

    companion object {
        private val shared by lazy { MoEngagePushHelper() }

        @JvmStatic
        fun getInstance(): MoEngagePushHelper = shared
    }
}
