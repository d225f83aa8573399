/*
 * Maps connection statuses and priority levels to status colours, and connection statuses also to
 * localized label text, for status badges.
 */
package profile

import android.content.Context
import app.banner.StatusColor
import app.kyc.module.PriorityLevel
import beldenor.BeldeNorStatus
import kotlin.Pair

/**
 * Only ConnectionStates, Disconnected and Pending produce a label; every other status returns
 * null, so callers must handle a missing badge.
 */
fun BeldeNorStatus.toStatusLabel(context: Context): Pair<String, StatusColor>? = when {
    this == BeldeNorStatus.ConnectionStates -> context.getString(R.string.connection_status_connectTitle) to StatusColor.Green
    this == BeldeNorStatus.Disconnected -> context.getString(R.string.connect_status_disconnected) to StatusColor.Red
    this == BeldeNorStatus.Pending -> context.getString(R.string.me_status_title) to StatusColor.Yellow
    else -> null
}

/**
 * PriorityNone and PriorityMedium both map to Yellow. The when is exhaustive, so there is no null
 * case.
 */
fun PriorityLevel.toStatusColor(): StatusColor = when(this) {
    PriorityLevel.PriorityNone -> StatusColor.Yellow
    PriorityLevel.PriorityHigh -> StatusColor.Red
    PriorityLevel.PriorityMedium -> StatusColor.Yellow
    PriorityLevel.PriorityLow -> StatusColor.Green
}
