package app.core2

import android.content.Context

/** A session set up for the application context; the launch screen creates the first one. */
class UserSession private constructor(val context: Context) {
    companion object {
        private val sessions = ArrayList<UserSession>()

        @JvmStatic
        fun getAll(): List<UserSession> = synchronized(sessions) { ArrayList(sessions) }

        @JvmStatic
        fun initialize(context: Context) = synchronized(sessions) {
            UserSession(context.applicationContext).also { sessions.add(it) }
        }

        /** The first session set up; throws IllegalStateException before initialize has run. */
        @JvmStatic
        fun getInstance(): UserSession = synchronized(sessions) {
            sessions.firstOrNull() ?: throw IllegalStateException("Default UserSession is not initialized")
        }
    }
}
