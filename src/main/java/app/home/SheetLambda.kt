/*
 * Puts one of three list or sheet composables behind a (Composer, Int) function object, chosen by
 * kind, with one payload slot cast to the type that branch needs. invoke ignores its changed
 * argument and calls the chosen composable with changedBits, lowest bit set, passed through
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import app.kyc.ui.ShowSheet
import app.ui.onboarding.StepList

/**
 * Kind 0 expects a List<String>, kind 1 a list of string pairs, and any other value a SheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetLambda(
    private val payload: Any,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val mask: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
        when (kind) {
            // The List casts are unchecked, so wrong element types fail only when ReasonList or
            // StepList reads an element, not at this cast.
            0 -> ReasonList(
                items = payload as List<String>,
                modifier = modifier,
            )

            1 -> StepList(
                steps = payload as List<Pair<String, String>>,
                modifier = modifier,
            )

            else -> ShowSheet(
                sheetState = payload as SheetState,
                modifier = modifier,
            )
        }
        }
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedBits or 1))
    }
}
