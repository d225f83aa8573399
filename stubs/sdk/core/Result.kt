// Stand-in for the marketing SDK's typed call result (not served): success with its data, or
// failure with what is known of it.
package sdk.core

sealed class Result<T>

class Success<T>(val data: T) : Result<T>()

class Failure<T>(val data: Any? = null) : Result<T>()
