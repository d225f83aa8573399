package profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Closes the logout sheet; suspends until the hide animation ends or is cancelled. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun LogoutSheetEffect(sheet: SheetState) = sheet.hide()
