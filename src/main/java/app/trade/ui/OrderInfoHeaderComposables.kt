package app.trade.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.banner.StatusColor
import app.banner.TypedBanner

/** Trailing contents of an order's pair header. */
object OrderInfoHeaderComposables {
    /** The status banners an order header ends with, "Filled" first (the placeholder header's size). */
    val pairOrderInfoHeader: @Composable RowScope.() -> Unit = {
        TypedBanner("Filled", StatusColor.Blue)
        TypedBanner("Canceled", StatusColor.Red)
    }
}
