package alert

/**
 * Enum class defining the types of alerts.
 */
public enum class AlertType {

    /**
     * Represents a success alert.
     */
    SUCCESS,

    /**
     * Represents an error alert.
     */
    ERROR,

    /**
     * Represents a warning alert.
     */
    WARNING,
}
