package ping

internal interface PingListener {

    fun start()
    fun stop()

    fun handle(contextual: Any?)
}
