// Stand-in for the marketing SDK's nudge position (not served), named from this package too.
package position

typealias InAppPosition = app.position.InAppPosition
