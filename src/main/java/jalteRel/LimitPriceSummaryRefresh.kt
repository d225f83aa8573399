/*
 * Each invocation delegates entirely to the use case by calling connect.
 */
package jalteRel

class LimitPriceSummaryRefresh(
    private val useCase: JalteRelUseCaseImpl
) {
    suspend operator fun invoke() {
        useCase.connect()
    }
}
