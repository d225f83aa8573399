/*
 * Holds one QtSocketService instance so it can be passed around as one object.
 */
package app.alrilia

class QtSocketHolder(
    val qtSocket: QtSocketService
)
