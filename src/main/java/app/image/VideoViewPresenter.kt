package app.image

/** The video campaigns' view engine, named so by its log lines and listeners. */
typealias VideoViewPresenter = ControllerView
