// Plain stand-in for MoEngage's internal last-activity configuration (not served here); only what the merged dispatcher cases call.
package config

class ConfigurationState {
    var activityName: String? = null
    var activityOrientation: Int = -1
}
