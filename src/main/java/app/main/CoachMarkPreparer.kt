package app.main

class CoachMarkPreparer(private val viewModel: ComposeHelperViewModel) {

    suspend fun prepare() {
        val result = viewModel.extraRepo.getCoachMarks()
        // On a failed fetch nothing is preloaded and no error surfaces.
        if (result.isSuccess()) {
            val coachMark = result.data.getOrThrow()
            // Each list is narrowed to image marks inside loadImages.
            viewModel.loadImages(coachMark.cryptoPackMarks)
            viewModel.loadImages(coachMark.extraMarks)
            viewModel.loadImages(coachMark.generalMarks)
            viewModel.loadImages(coachMark.bottomNavMarks)
            viewModel.loadImages(coachMark.tradeMarks)
        }
    }
}
