/*
 * Turns each config emission into screen state: a null config marks progress as loading, and any
 * other value marks success and replaces the income, funds and occupation option lists. It is
 * called from the view model's config collector, so every emission rebuilds all three lists.
 */
package declaration

import app.country.CountryFeatureConfig
import kotlinx.coroutines.flow.update
import ui2.Marker

internal suspend fun DeclarationObserveConfig(
    config: CountryFeatureConfig?,
    viewModel: DeclarationViewModel,
) {
    viewModel.uiState.update {
        it.copy(progressState = if (config == null) Marker.Loading else Marker.Success)
    }

    if (config != null) {
        viewModel.uiState.update { state ->
            val talleVik = config.config

            state.copy(
                incomeSheetData = talleVik.incomeRanges.map {
                    SheetDataType(
                        title = it.income,
                        uniqueId = it.id.toString(),
                    )
                },
                fundsSheetData = talleVik.fundsSources.map {
                    SheetDataType(
                        title = it.fundsDescription,
                        uniqueId = it.id.toString(),
                    )
                },
                occupationSheetData = talleVik.occupationOptions.map {
                    SheetDataType(
                        title = it.occupation,
                        uniqueId = it.id.toString(),
                    )
                },
            )
        }
    }
}
