// Stand-in for the marketing SDK's view size (not served), named from this package too: the app's size class.
package app.model

typealias Dimension = app.core.Dimension
