/*
 * Fetches coach marks through the view model's repository and, on success, preloads the image
 * media of all five mark groups; a failed fetch leaves everything untouched.
 */
package app.main

class CoachMarkPreparer(private val viewModel: ComposeHelperViewModel) {

    suspend fun prepare() {
        val result = viewModel.extraRepo.getCoachMarks()
        if (result.isSuccess) {
            val coachMark = result.value.getOrThrow()
            viewModel.loadImages(coachMark.cryptoPackMarks)
            viewModel.loadImages(coachMark.futuresMarks)
            viewModel.loadImages(coachMark.receiveMarks)
            viewModel.loadImages(coachMark.sendMarks)
            viewModel.loadImages(coachMark.tradeMarks)
        }
    }
}
