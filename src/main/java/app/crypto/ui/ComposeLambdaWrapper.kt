/*
 * Holds one of four composable calls as a single Function2<Composer?, Int, Unit>, choosing the
 * target from a variant number fixed by whichever public constructor built it. Each constructor
 * maps its named parameters into the shared slots first, second and third, plus flag and modifier.
 * invoke reads those slots back by variant and casts each to the type its target expects. The
 * private restart forms below pass composer and changed to restartComposable and call the real
 * composables, using the bare Modifier when the stored modifier is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.crypto.ui

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.synenia.CryptoPackUiData
import app.ui.animation.ShakeAnimatedLayout
import statement.ProgressButton
import app.selection.showActionSheet

class ComposeLambdaWrapper private constructor(
    private val variant: Int,
    private val first: Any?,
    private val flag: Boolean,
    private val second: Any?,
    private val third: Any?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Variant 1: progressState goes to first, onClick to second and shimmerState to third, and
     * invoke passes flag to ProgressButton as its enabled argument.
     */
    constructor(
        changed: Int,
        defaults: Int,
        modifier: Modifier,
        progressState: Any,
        shimmerState: Any,
        onClick: Function0<Unit>,
        flag: Boolean
    ) : this(1, progressState, flag, onClick, shimmerState, modifier, changed, defaults)

    /**
     * Variant 2: onDone is stored in first and onBackPress in second, the reverse of their order
     * in this parameter list, and message lands in third.
     */
    constructor(
        changed: Int,
        defaults: Int,
        modifier: Modifier,
        message: String,
        onBackPress: Function0<Unit>,
        onDone: Function0<Unit>,
        flag: Boolean
    ) : this(2, onDone, flag, onBackPress, message, modifier, changed, defaults)

    /**
     * Variant 0: data, onClick and currency fill first, second and third for PackCard, which
     * receives the stored nullable modifier as is rather than through a private restart form.
     */
    constructor(
        data: CryptoPackUiData,
        onClick: Function0<Unit>,
        currency: String,
        flag: Boolean,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) : this(0, data, flag, onClick, currency, modifier, changed, defaults)

    /**
     * Variant 3: arrangement, alignment and content fill first, second and third, and content
     * keeps its Function3 type until ShakeAnimatedLayout casts it to a ColumnScope receiver
     * lambda.
     */
    constructor(
        flag: Boolean,
        modifier: Modifier,
        arrangement: Any,
        alignment: Any,
        content: Function3<Any, Composer?, Int, Unit>,
        changed: Int,
        defaults: Int
    ) : this(3, arrangement, flag, alignment, content, modifier, changed, defaults)

    /**
     * The primary constructor is private, so variant is only ever 0 to 3, and else handles 3.
     * Every branch passes changed with bit 0 set, for example 4 becomes 5, through updateChangedFlags.
     */
    override fun invoke(composer: Composer?, ignored: Int): Unit = when (variant) {
        0 -> PackComposables.PackCard(
            first as CryptoPackUiData,
            second as Function0<Unit>,
            third as String,
            flag,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )

        1 -> ProgressButton(
            updateChangedFlags(changed or 1),
            defaults,
            composer,
            modifier,
            first,
            third,
            second as Function0<Unit>,
            flag,
        )

        2 -> showActionSheet(
            updateChangedFlags(changed or 1),
            defaults,
            composer,
            modifier,
            third as String,
            second as Function0<Unit>,
            first as Function0<Unit>,
            flag,
        )

        else -> ShakeAnimatedLayout(
            flag,
            modifier,
            first,
            second,
            third as Function3<Any, @JvmSuppressWildcards Composer?, Int, Unit>,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}

// Restart forms of the composables above, calling them in source form with their own parameters.
// ProgressButton's compiled form (app/ui/dialog/ProgressButton.kt) is statement.ProgressButton's.
private fun ProgressButton(changed: Int, defaults: Int, composer: Composer?, modifier: Modifier?, progressState: Any?, shimmerState: Any?, onClick: () -> Unit, enabled: Boolean) =
    restartComposable(composer, changed) {
        // Arguments are positional, so order matters: enabled, marker, onClick, shimmer state,
        // then modifier. A progressState or shimmerState of another type throws ClassCastException
        // here, when the restart runs.
        ProgressButton(enabled, progressState as ui2.Marker, onClick, shimmerState as ui.shimmer.ShimmerState, modifier ?: Modifier)
    }

private fun showActionSheet(changed: Int, defaults: Int, composer: Composer?, modifier: Modifier?, message: String, onBackPress: () -> Unit, onDone: () -> Unit, showDismiss: Boolean) =
    restartComposable(composer, changed) {
        // onBackPress becomes onDismiss and onDone becomes continueButtonListener, which undoes
        // the slot swap made by the variant 2 constructor.
        showActionSheet(message, showDismiss = showDismiss, onDismiss = onBackPress, continueButtonListener = onDone, modifier = modifier ?: Modifier)
    }

@Suppress("UNCHECKED_CAST")
private fun ShakeAnimatedLayout(visible: Boolean, modifier: Modifier?, arrangement: Any?, alignment: Any?, content: Function3<Any, Composer?, Int, Unit>, composer: Composer?, changed: Int, defaults: Int) =
    restartComposable(composer, changed) {
        ShakeAnimatedLayout(
            visible, modifier ?: Modifier, arrangement as androidx.compose.foundation.layout.Arrangement.Vertical,
            alignment as androidx.compose.ui.Alignment.Horizontal,
            content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
        )
    }
