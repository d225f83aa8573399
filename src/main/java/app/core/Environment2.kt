/*
 * Four environment constants, with ordinals running from DEVELOPMENT at 0 to PRODUCTION at 3.
 */
package app.core

enum class Environment2 {
    DEVELOPMENT,
    UAT,
    STAGING,
    PRODUCTION
}
