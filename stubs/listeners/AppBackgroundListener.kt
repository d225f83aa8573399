// Stand-in for the marketing SDK's app-background callback (not served), named from this package too.
package listeners

typealias AppBackgroundListener = app.lifecycle.AppBackgroundListener
