package app.setup

import app.core.Environment2

/** The environment this build runs against: production, the one AppStarter starts Koin with. */
object AppEnvironment {
    @JvmStatic
    val current: Environment2 = Environment2.PRODUCTION
}
