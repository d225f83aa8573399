package app.core

/** Core singleton of the app's Koin graph (see CoreModule). */
class CoreManager
