// Plain stand-in for MoEngage's internal log-adapter config (not served here); only what the merged dispatcher cases call.
package logging

import sdk.SdkInstance

class AdapterConfig(val logConfig: SdkInstance.LogConfig)
