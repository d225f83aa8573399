// Stand-in for the marketing SDK's instance model (not served), named from this package too.
package app.model

typealias SdkInstance = sdk.SdkInstance
