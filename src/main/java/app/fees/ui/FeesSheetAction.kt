/*
 * Packs the arguments of one fee-breakdown sheet call into a function object. When invoked with a
 * Composer, it restores the pair types and calls PaymentSheets.showFeeBreakdown through a
 * composable lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.fees.ui

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The three pairs are stored star-projected and typed only inside invoke, and total may be null.
 */
internal class FeesSheetAction(
    val enabled: Boolean,
    val amount: Double,
    val fees: Pair<*, *>,
    val gst: Pair<*, *>,
    val rate: Double,
    val loading: Boolean,
    val onDone: () -> Unit,
    val currency: String,
    val modifier: Modifier,
    val selected: Boolean,
    val total: Pair<*, *>?,
    val changed: Int,
    val changed1: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer_: Composer?, changedFlags: Int) {
        // Only changed gets bit 0x1 set before forwarding. changed1 and defaultFlags pass through
        // as captured.
        // The sheet is re-run in source form, so changed1 and defaultFlags are not passed.
        @Suppress("UNCHECKED_CAST") val fees = fees as Pair<Double, Double>
        // These casts are unchecked because of erasure, so a pair holding non-Double values fails
        // only when an element is read.
        @Suppress("UNCHECKED_CAST") val gst = gst as Pair<Double, Double>
        @Suppress("UNCHECKED_CAST") val total = total as Pair<Double, Double>?
        val body: @Composable () -> Unit = {
        PaymentSheets.showFeeBreakdown(
            enabled,
            amount,
            fees,
            gst,
            rate,
            loading,
            onDone,
            currency,
            modifier,
            selected,
            total,
        )
        }
        // The invoke argument changedFlags is ignored. The lambda runs with the captured changed
        // flags only.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer?, Int) -> Unit)(composer_, updateChangedFlags(changed or 0x1))
    }
}
