// Stand-in for the marketing SDK's test in-app session termination reasons (not served).
package app.customtabs

/** Why a test in-app session ended. */
enum class SessionTerminationType { SESSION_TIMEOUT, USER_CLOSED, NEW_SESSION }
