package alert

/**
 * Enum class defining the importance levels of an alert.
 */
public enum class AlertImportance {

    /**
     * Represents an alert of low importance.
     */
    LOW,

    /**
     * Represents an alert of medium importance.
     */
    MEDIUM,

    /**
     * Represents an alert of high importance.
     */
    HIGH,
}
