// Stand-in for the marketing SDK's call result (not served): success with its data, or failure.
package model

sealed class Result

class Success(val data: Any?) : Result()

class Failure(val data: Any? = null) : Result()
