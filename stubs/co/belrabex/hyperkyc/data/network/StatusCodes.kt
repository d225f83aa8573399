// Stand-in for the HyperKyc SDK's network constants (SDK core not served).
package co.belrabex.hyperkyc.data.network

val ALLOWED_SUCCESS_STATUS_CODES: List<Int> = (200..299).toList()
val ALLOWED_FAILURE_STATUS_CODES: List<Int> = listOf(400, 401, 403, 404, 422, 500)
