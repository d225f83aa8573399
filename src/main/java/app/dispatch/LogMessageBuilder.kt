package app.dispatch

/** The StringBuilder steps the SDK's log messages are built with: tag, then text. */
object LogMessageBuilder {
    @JvmStatic
    fun build(builder: StringBuilder, tag: Any?, text: String?): String = builder.append(tag).append(text).toString()

    @JvmStatic
    fun buildLogMessage(builder: StringBuilder, tag: Any?, text: String?): String = build(builder, tag, text)

    @JvmStatic
    fun append(builder: StringBuilder, tag: Any?, text: String?): String = build(builder, tag, text)

    @JvmStatic
    fun start(first: String?, value: Any?, text: String?): StringBuilder = StringBuilder().append(first).append(value).append(text)

    @JvmStatic
    fun withPrefix(prefix: String?): StringBuilder = StringBuilder().append(prefix)

    /** A one-entry map for event attributes; callers add further entries to it. */
    @JvmStatic
    fun hashMapOf(key: String, value: Any?): HashMap<String, Any?> = kotlin.collections.hashMapOf(key to value)

    /** A one-entry mutable map for event attributes, as the rate-alert callbacks build it; a missing value is kept as "". */
    @JvmStatic
    fun build(key: String, value: Any?): MutableMap<String, Any> = mutableMapOf(key to (value ?: ""))
}
