// Plain stand-in for CameraX's internal request registry (not served here); only what the merged dispatcher cases call.
package camera.request

class RequestResult(val value: Any?)

class RequestRegistry {
    val lock = Any()
    val activeRequests = ArrayList<ActiveRequest>()
    val pendingRequests = ArrayList<ActiveRequest>()
}

class ActiveRequest(val registry: RequestRegistry, val listener: Listener) {
    fun interface Listener {
        fun onResult(result: RequestResult)
    }

    var result: RequestResult? = null

    fun finish(result: RequestResult) { this.result = result }
}
