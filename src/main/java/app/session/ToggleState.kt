/*
 * Two-state switch value, either enabled or disabled, visible only within the module.
 */
package app.session

internal enum class ToggleState { ENABLED, DISABLED }
