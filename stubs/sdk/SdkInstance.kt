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

    class InitConfig(val appId: String)

    val initConfig = InitConfig(instanceMeta.instanceId)

    /** The callers read the instance's identity and configuration under these names too. */
    val metadata: InstanceMeta get() = instanceMeta
    val appConfig: InitConfig get() = initConfig
    val logger = Logger("MoEngage_" + instanceMeta.instanceId)

    val taskHandler = TaskHandler()

    /** Runs submitted jobs one at a time, off the caller's thread. */
    class TaskHandler {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        fun submit(job: executor.ExecutableJob): Boolean {
            executor.submit(job.runnable)
            return true
        }

        fun execute(job: executor.ExecutableJob): Boolean = submit(job)
    }
}
