// Plain stand-in for the MoEngage core SDK's device attribute model (not served): a name and its value;
// sdk.model.SdkInstance is the SDK instance under the model package, where the syncer's calls name it.
package sdk.model

class DeviceAttribute(val name: String, val value: String)

typealias SdkInstance = sdk.SdkInstance
