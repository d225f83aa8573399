/*
 * Wraps one of two composable calls in a plain (Composer, Int) function object, so the call can be
 * stored and run later with only a Composer. Each public constructor fixes a kind tag: 0 for an
 * IconLabelRow driven by a KycStatus, 1 for a ButtonRow with a click callback. Both keep their
 * text and payload in the same shared fields. invoke builds a composable lambda from those fields
 * and calls it at once with the captured change bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import kyc.detail.KycStatus
import ui.content.ButtonRow

/**
 * kind picks the branch in invoke. payload holds a KycStatus or a Function0 depending on kind, so
 * its cast is valid only because each constructor sets kind and payload together.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val content: String,
    private val payload: Any,
    private val modifier: Modifier,
    private val isPreview: Boolean,
    private val value: Int,
    private val changedBits: Int,
    private val mask: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Button form, kind 1. The message becomes content, onRetry becomes payload, and the argument
     * order differs from the status form.
     */
    constructor(
        value: Int,
        changedBits: Int,
        mask: Int,
        modifier: Modifier,
        message: String,
        onRetry: Function0<Unit>,
        isPreview: Boolean
    ) : this(1, message, onRetry, modifier, isPreview, value, changedBits, mask)

    /**
     * Status form, kind 0. The title becomes content and the status becomes payload.
     */
    constructor(
        value: Int,
        status: KycStatus,
        title: String,
        modifier: Modifier,
        isPreview: Boolean,
        changedBits: Int,
        mask: Int
    ) : this(0, title, status, modifier, isPreview, value, changedBits, mask)

    /**
     * The incoming changed value is never read. The callee always gets changedBits with its lowest
     * bit set, passed through updateChangedFlags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // This lambda is later cast to (Composer, Int) -> Unit, which holds because a
        // parameterless composable lambda takes a Composer and a flags Int at runtime.
        val body: @Composable () -> Unit = {
        when (kind) {
            // isPreview feeds unlimitedLines here and enabled in the ButtonRow branch.
            0 -> IconLabelRow(
                iconRes = value,
                modifier = modifier,
                status = payload as KycStatus,
                text = content,
                unlimitedLines = isPreview
            )

            else -> ButtonRow(
                modifier = modifier,
                text = content,
                onClick = payload as Function0<Unit>,
                enabled = isPreview
            )
        }
        }
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedBits or 1))
    }
}
