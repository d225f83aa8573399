package push.data

/**
 * One shared mutable list of tag strings, so every caller sees the same instance.
 */
object NotificationTagStore {
    public val shownTags: ArrayList<String> = ArrayList<String>()
}
