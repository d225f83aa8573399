// Plain stand-in for AppsFlyer's internal (obfuscated) task step AFi1aSDK (absent from the served af-android-sdk 6.12.2); only what the merged dispatcher cases call.
package com.appsflyer.internal

open class AFi1aSDK {
    companion object {
        /** Each step runs [command] on the calling thread. */
        @JvmStatic
        fun a(sdk: AFi1aSDK, command: Runnable) {
            command.run()
        }

        @JvmStatic
        fun c(sdk: AFi1aSDK, command: Runnable) {
            command.run()
        }

        @JvmStatic
        fun e(sdk: AFi1aSDK, command: Runnable) {
            command.run()
        }
    }
}
