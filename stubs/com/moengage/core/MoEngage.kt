// Stand-in for the MoEngage core SDK's entry point (the marketing SDK is not served): a builder
// holding the app id and configuration, and the set-up of the default instance, which registers an
// SdkInstance so the app's tracking calls find one. Nothing is sent anywhere.
package com.moengage.core

import android.app.Application
import app.factory.InstanceManager
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.InitConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import sdk.SdkInstance

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4 }

class MoEngage(val builder: Builder) {

    class Builder(val application: Application, val appId: String, val dataCenter: DataCenter) {
        val initConfig = InitConfig(appId)

        fun configureNotificationMetaData(config: NotificationConfig) = apply { initConfig.push.meta = config }

        fun configureFcm(config: FcmConfig) = apply { initConfig.push.fcm = config }

        fun configureInApps(config: InAppConfig) = apply { initConfig.inApp = config }

        fun configureLogs(config: LogConfig) = apply { initConfig.log = config }

        fun build() = MoEngage(this)
    }

    companion object {
        /** The builder the default instance was last set up with (app id, data centre, configuration). */
        @JvmStatic
        var defaultBuilder: Builder? = null
            private set

        /** Registers the default instance for the builder's app id; a blank app id is refused. */
        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            val appId = moEngage.builder.appId
            check(appId.isNotBlank()) { "App-Id is empty, SDK cannot be initialised." }
            defaultBuilder = moEngage.builder
            synchronized(InstanceManager) {
                if (InstanceManager.getInstance(appId) == null) {
                    InstanceManager.addInstance(SdkInstance(SdkInstance.InstanceMeta(appId, true)))
                }
            }
        }
    }
}
