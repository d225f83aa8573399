// Stand-in for the marketing SDK's in-app campaign model (not served), named from this package too.
package app.campaign

typealias InAppMessage = model.InAppMessage
