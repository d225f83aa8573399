/*
 * Template flags: by default no custom templates, and backup re-render on.
 */
package push.richpush

internal data class RichPushTemplateState(
    val hasCustomCollapsedTemplate: Boolean = false,
    val hasCustomExpandedTemplate: Boolean = false,
    val shouldReRenderBackupTemplate: Boolean = true
)
