// Stand-in for the MoEngage core SDK's instance (the moe-android-sdk core is not served): one
// app id with its task handler, enough for the app's own calls to run.
package sdk

import java.util.concurrent.ExecutorService
import logger.Logger
import java.util.concurrent.Executors

class SdkInstance(val instanceMeta: InstanceMeta) {
    class InstanceMeta(val instanceId: String, val isDefaultInstance: Boolean) {
        val appId: String get() = instanceId
    }

    class InitConfig(val appId: String) {
        /** Storage encryption is off unless a caller switches it on. */
        var featureConfig = config.EncryptionSettings()
        val log = LogConfig()
    }

    class LogConfig(val level: Int = 3, val isEnabledForReleaseBuild: Boolean = false)

    /** The remote config the SDK syncs; before any sync every module stays off. */
    class RemoteConfig(val isAppEnabled: Boolean = false) {
        class ModuleStatus(val isInAppEnabled: Boolean = false, val isPelroTroEnabled: Boolean = false)
        /** How often (milliseconds) the background sync of push campaigns runs. */
        class SyncConfig(val syncInterval: Long = 3 * 60 * 60 * 1000L)

        val isSdkEnabled: Boolean get() = isAppEnabled
        val syncConfig = SyncConfig()
        val moduleConfig: ModuleStatus get() = moduleStatus
        class CardsConfig(val pullToRefreshEnabled: Boolean = true, val noCardImage: Int = -1)

        val moduleStatus = ModuleStatus()
        val cardsConfig = CardsConfig()
    }

    var remoteConfig = RemoteConfig()

    val initConfig = InitConfig(instanceMeta.instanceId)

    /** The callers read the instance's identity and configuration under these names too. */
    val metadata: InstanceMeta get() = instanceMeta
    val appConfig: InitConfig get() = initConfig
    val logger = Logger("MoEngage_" + instanceMeta.instanceId)

    val taskHandler = TaskHandler()
    val scheduler: TaskHandler get() = taskHandler
    val taskExecutor: TaskHandler get() = taskHandler

    /** Runs submitted jobs one at a time, off the caller's thread. */
    class TaskHandler {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        fun submit(job: executor.ExecutableJob): Boolean {
            executor.submit(job.runnable)
            return true
        }

        fun execute(job: executor.ExecutableJob): Boolean = submit(job)

        fun execute(runnable: Runnable) {
            executor.execute(runnable)
        }

        fun storeAndSchedule(job: executor.ExecutableJob): Boolean = submit(job)
    }
}
