// Stand-in for the marketing SDK's core names (not served): the same instance, device type and call result the other stand-ins use.
package core

typealias SdkInstance = sdk.SdkInstance
typealias DeviceType = app.model.DeviceType
typealias Result = model.Result
