// Plain stand-in for the MoEngage core SDK's device attribute model (not served): a name and its value.
package sdk.model

class DeviceAttribute(val name: String, val value: String)

typealias SdkInstance = sdk.SdkInstance
