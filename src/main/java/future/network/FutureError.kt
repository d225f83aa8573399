/*
 * Holds a failed call's code, exception flag, messages and typed error data.
 */
package future.network

data class FutureError<T>(
    val code:Int,
    val isException:Boolean,
    val errorMessages:List<String>,
    val errorData:T
)
