/*
 * Lambda whose result is the CollectionUtils tag followed by " put() : ".
 */
package app.database

internal class PutLogMessage(val self: CollectionUtils) :
    () -> Any {
    override fun invoke(): Any {
        return self.tag + " put() : "
    }
}
