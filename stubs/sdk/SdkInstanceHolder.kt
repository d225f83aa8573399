// Stand-in for the MoEngage core SDK (not served): the default instance, once one is set up.
package sdk

import app.factory.InstanceManager

object SdkInstanceHolder {
    val sdkInstance: SdkInstance?
        get() = InstanceManager.defaultInstance
}
