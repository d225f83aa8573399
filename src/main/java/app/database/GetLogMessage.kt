/*
 * Lambda whose result is the CollectionUtils tag followed by " get() : ".
 */
package app.database

internal class GetLogMessage(val self: CollectionUtils) :
    () -> Any {
    override fun invoke(): Any {
        return self.tag + " get() : "
    }
}
