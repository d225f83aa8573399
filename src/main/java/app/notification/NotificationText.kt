/*
 * Holds a notification's title, message and summary as read-only values. toString prints all
 * three, each wrapped in single quotes.
 */
package app.notification

class NotificationText( val title: String, val message: String, val summary: String) {

    override fun toString(): String {
        val sb = StringBuilder("NotificationText(title='")
        sb.append(this.title)
        sb.append("', message='")
        sb.append(this.message)
        sb.append("', summary='")
        sb.append(this.summary)
        sb.append("')")
        return sb.toString()
    }
}
