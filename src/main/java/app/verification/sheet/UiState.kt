package app.verification.sheet

/**
 * Text fields are already resolved strings; image is a drawable resource id.
 */
data class UiState(
    /**
     * The title of message to be shown.
     */
    val title: String,
    /**
     * The sub-title of message to be shown.
     */
    val subTitle: String,
    /**
     * The image to be shown.
     */
    val image: Int,
    /**
     * The text to be shown on primary button.
     */
    val primaryButtonText: String?,
    /**
     * The text to be shown on secondary button.
     */
    val secondaryButtonText: String?,
    /**
     * The function for on primary button to be clicked.
     */
    val onPrimaryButtonClick: () -> Unit,
    /**
     * The function for on secondary button to be clicked.
     */
    val onSecondaryButtonClick: () -> Unit,
) {

    /**
     * For single-button states: null secondary text keeps the secondary button hidden, and its
     * click action does nothing.
     */
    constructor(
        title: String,
        subtitle: String,
        image: Int,
        onButtonText: String?,
        onButtonClick: () -> Unit,
    ) : this(
        title = title,
        subTitle = subtitle,
        image = image,
        primaryButtonText = onButtonText,
        secondaryButtonText = null,
        onPrimaryButtonClick = onButtonClick,
        onSecondaryButtonClick = {},
    )
}
