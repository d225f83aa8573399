/*
 * Lambda whose result is the handler's tag plus " getBatchedData() : ".
 */
package app.database

internal class BatchedDataFirstLog(val self: BatchedDataHandler) :
  () -> Any {
    override fun invoke(): Any {
        return self.tag + " getBatchedData() : "
    }
}
