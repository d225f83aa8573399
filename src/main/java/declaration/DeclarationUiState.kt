/*
 * Holds every value the declaration screen renders: the three option lists filled from config, the
 * user's selections and answers, and the load and submit markers. A new state starts loading with
 * nothing chosen, and isPoliticallyExposed stays null until either answer is given.
 */
package declaration

import app.kyc.module.PriorityLevel
import ui2.Marker

internal data class DeclarationUiState(
    val incomeSheetData: List<SheetDataType> = listOf(),
    val fundsSheetData: List<SheetDataType> = listOf(),
    val occupationSheetData: List<SheetDataType> = listOf(),
    val isAutoKyc: Boolean = false,
    val selectedIncome: SheetDataType? = null,
    val selectedFundSource: SheetDataType? = null,
    val selectedOccupation: SheetDataType? = null,
    val isPoliticallyExposed: Boolean? = null,
    val isConsentChecked: Boolean = false,
    val progressState: Marker = Marker.Loading,
    val submitState: Marker = Marker.Idle,
    val errorMessage: String = "",
    val kycStatus: PriorityLevel? = null,
)
