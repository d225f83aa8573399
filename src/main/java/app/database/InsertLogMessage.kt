/*
 * Lambda whose result is the CollectionUtils tag followed by " insert() : ".
 */
package app.database

internal class InsertLogMessage(val self: CollectionUtils) :
    () -> Any {
    override fun invoke(): Any {
        return self.tag + " insert() : "
    }
}
