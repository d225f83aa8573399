/*
 * Shows the given bottom sheet, suspending until its show animation finishes.
 */
package declaration

import androidx.compose.material3.SheetState

internal suspend fun DeclarationAutoSubmit(scrollState: SheetState) {
    scrollState.show()
}
