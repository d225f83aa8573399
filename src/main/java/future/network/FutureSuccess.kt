/*
 * Holds a successful call's typed body, integer status code and description text.
 */
package future.network

data class FutureSuccess<T>(
    val body:T,
    val statusCode:Int,
    val description:String
)
