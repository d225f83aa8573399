package app.portfolio.ui

import ralrevik.application.ui.main.ui.portfolio.models.OverviewInfo

class PieChartDataCoroutine(private val viewModel: PortfolioTabViewModel, private val overviewInfo: OverviewInfo) {

    /**
     * coroutine for load pie chart
     * */

    suspend fun run() {
        // Publishes the given overview unchanged (posted: this runs on the IO dispatcher); nothing is loaded here.
        viewModel.mutableOverview.postValue(overviewInfo)
    }
}
