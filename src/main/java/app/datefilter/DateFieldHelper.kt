package app.datefilter

import android.widget.TextView
import app.databinding.OrderSideBinding
import kotlin.jvm.internal.Intrinsics
import app.orders.ui.OrderFilterSheet.TypefaceHelper

// Fails with the given names if the view or context is missing, then updates the target view's state
fun applyDateFieldStyle(
    view: TextView?,
    viewName: String,
    fragment: DateRangeSheet,
    contextName: String,
    targetView: TextView,
    isEnabled: Boolean
): OrderSideBinding {
    // Throws NullPointerException naming viewName when view is null.
    Intrinsics.checkNotNullExpressionValue(view, viewName)
    // Throws IllegalStateException if the fragment is detached.
    val context = fragment.requireContext()
    Intrinsics.checkNotNullExpressionValue(context, contextName)
    TypefaceHelper.applyTypeface(targetView, context, isEnabled)
    return fragment.mBinding
}
