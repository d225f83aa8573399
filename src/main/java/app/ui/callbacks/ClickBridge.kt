package app.ui.callbacks

/** The same click handler as app.amount.ClickCallback, under the name its callers here use. */
typealias ClickBridge = app.amount.ClickCallback
