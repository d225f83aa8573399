package app.beldenor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Opens the sheet; suspends until the show animation ends or is cancelled. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ShowSheetCoroutine(sheet: SheetState) = sheet.show()
