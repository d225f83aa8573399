package events

/** Builders for analytics event properties. */
object EventParams {

    /** Properties naming a screen: [key] maps to [screen]. */
    fun screenParams(key: String, screen: String): HashMap<String, Any> = hashMapOf(key to screen)
}
