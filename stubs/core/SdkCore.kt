// Stand-in for the marketing SDK's core names (not served): the same instance and device type the other stand-ins use.
package core

typealias SdkInstance = sdk.SdkInstance
typealias DeviceType = app.model.DeviceType
