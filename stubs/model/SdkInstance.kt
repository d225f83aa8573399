// Stand-in for the marketing SDK's instance model (not served): the same instance as sdk.SdkInstance.
package model

typealias SdkInstance = sdk.SdkInstance
