/*
 * A load state. Because of out T, the Loading, Idle and Error cases, typed Nothing, fit any
 * Result<T>.
 */
package ui2

sealed interface Result<out T> {
    data class Success<T>(val data: T) : Result<T>
    data object Loading : Result<Nothing>
    data class Error(val error: String) : Result<Nothing>
    data object Idle : Result<Nothing>
}
