// Stand-in for the marketing SDK's in-app nudge position (not served): the same enum as app.position.InAppPosition.
package inappmodel

typealias InAppPosition = app.position.InAppPosition
