/*
 * Three-way checkbox state; Indeterminate shows a separate icon in CheckboxContent.
 */
package app.banner

enum class ToggleState {
    On,
    Off,
    Indeterminate
}
