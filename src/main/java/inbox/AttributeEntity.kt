package inbox

/**
 * One stored user attribute row: its name, value, data type and when it was last tracked.
 */
class AttributeEntity(
    val name: String,
    val value: String,
    val lastTrackedTime: Long,
    val dataType: String,
)
