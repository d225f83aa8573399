/*
 * Names the two client platforms, each with a lowercase title string.
 */
package app.callbacks

enum class Platform(val title: String) {

    Android(title = "android"), iOS(title = "ios")

}
