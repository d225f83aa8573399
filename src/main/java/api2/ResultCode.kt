/*
 * Maps named API result codes to their numeric values.
 */
package api2

/**
 * Each entry carries its numeric value in code, for example Success is 200.
 */
enum class ResultCode(val code: Int) {
    BlackListedUser(3012),
    Success(200);

    companion object {
    }
}
