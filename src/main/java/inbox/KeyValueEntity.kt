package inbox

/**
 * One row of the key-value store; an id of -1 marks a row not stored yet.
 */
class KeyValueEntity(
    val id: Long,
    val key: String,
    val value: String,
    val timestamp: Long,
)
