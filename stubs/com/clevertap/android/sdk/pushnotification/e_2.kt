// Plain stand-in for CleverTap's PushProviders push-type lists (the served SDK keeps them private); only what the merged dispatcher case reads.
package com.clevertap.android.sdk.pushnotification

open class e_2 {
    /** All enabled push types. */
    @JvmField
    val d = ArrayList<PushConstants.PushType>()

    /** Push types enabled through custom configuration. */
    @JvmField
    val a = ArrayList<PushConstants.PushType>()

    /** Push providers found on the device. */
    @JvmField
    val c = ArrayList<CTPushProvider>()
}
