/*
 * Listener contract that can be started and stopped and that receives untyped values.
 */
package ping

interface PingListener {

    fun start()
    fun stop()

    fun handle(contextual: Any?)
}
