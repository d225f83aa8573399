/*
 * Enumerates three landing kinds: deep link, rich landing, screen name.
 */
package app.navigation.types

enum class LandingType {
    DEEP_LINK,
    RICH_LANDING,
    SCREEN_NAME
}
