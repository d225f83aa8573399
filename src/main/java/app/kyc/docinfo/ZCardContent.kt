package app.kyc.docinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty content slot for a ZCard
internal val ZCardContent: @Composable ColumnScope.() -> Unit = { }
