package app.core.service

/** Core service singleton (see CoreModule). */
class CoreService

/** Core client singleton (see CoreModule). */
class CoreClient
