// Stand-in for the marketing SDK's in-app campaign model (not served), named from this package too.
package campaigns

typealias InAppMessage = model.InAppMessage
