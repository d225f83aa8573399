/*
 * Exposes composable lambda values: one with a ColumnScope receiver that calls EmptyState, and one
 * that calls InfoLabel with a fixed kind and tone.
 */
package app.coin.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import labels.LabelKind
import labels.LabelTone

object CardPreviews {

    val shadowColumnPreview: @Composable ColumnScope.() -> Unit = {
        EmptyState()
    }

    val infoLabelPreview: @Composable () -> Unit = {
        InfoLabel("", LabelKind.Default, LabelTone.Secondary)
    }
}
