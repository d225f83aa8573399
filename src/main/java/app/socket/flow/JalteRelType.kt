/*
 * Lists two socket stream kinds, each paired with a fixed type string.
 */
package app.socket.flow

enum class JalteRelType(val type: String) {
    QT_TRENDING("qt-trending"),
    QT_PAIR("qt-instant-trade-rate");

    companion object
}
