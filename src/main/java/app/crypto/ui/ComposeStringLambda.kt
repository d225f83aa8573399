/*
 * Bundles three strings and a modifier with a variant number into a Function2<Composer?, Int,
 * Unit>. On invoke it calls one of three row composables with the strings in the same order and
 * changed forced to have bit 0 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.crypto.ui

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.amount.TitledInfoRow
import app.orderbook.renderHeader

class ComposeStringLambda(
    private val s1: String,
    private val s2: String,
    private val s3: String,
    private val ctx: Modifier,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * Only 0 and 1 have their own branches, and because the constructor is public, every other
     * variant draws TitledInfoRow. In that branch s1, s2 and s3 become title, subtitle and image
     * URL.
     */
    override fun invoke(composer: Composer?, ignored: Int): Unit = when (variant) {
        0 -> PackComposables.AmountInfoRow(
            s1, s2, s3, ctx, composer, updateChangedFlags(changed or 1), defaults
        )

        1 -> renderHeader(
            s1, s2, s3, ctx, composer, updateChangedFlags(changed or 1), defaults
        )

        else -> TitledInfoRow(
            s1, s2, s3, ctx, composer, updateChangedFlags(changed or 1), defaults
        )
    }
}

// Restart forms of the two row composables, calling them in source form with their own parameters.
private fun renderHeader(headerPriceLabel: String, headerQuantityLabel: String, headerTimeLabel: String, modifier: Modifier, composer: Composer?, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { app.orderbook.renderHeader(headerPriceLabel, headerQuantityLabel, headerTimeLabel, modifier) }

/**
 * The qualified name selects the four-argument composable rather than this seven-argument restart
 * form of the same name.
 */
private fun TitledInfoRow(title: String, subTitle: String, imageUrl: String, modifier: Modifier, composer: Composer?, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { app.ui.amount.TitledInfoRow(title, subTitle, imageUrl, modifier) }
