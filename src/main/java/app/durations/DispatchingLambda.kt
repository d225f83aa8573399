/*
 * Stores the arguments for one of four composable calls and replays that call when invoked with a
 * Composer. Each constructor fixes kind, either directly or from its caller, and packs the call's
 * arguments into the shared fields first, second, flag, modifier, changed and changedBits. invoke
 * switches on kind, casts first and second back to the types that branch expects, and forwards
 * them along with the composer and the two flag ints. The order of arguments differs between
 * branches: CheckboxRow takes the composer and flags last, while the others take them first.
 */
package app.durations

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.banner.CheckboxRow
import app.compose.updateChangedFlags
import app.sheet.SlabTable
import app.status.ui.drawBeldeNorControls

/**
 * Restarts one of several composables with captured arguments.
 * [kind] 0: [TitleButton], 1: [drawBeldeNorControls], 2: [SlabTable], otherwise [CheckboxRow].
 */
class DispatchingLambda : (Composer, Int) -> Unit {

    /**
     * Selects the branch in invoke. The currency constructor sets 2 and the controls constructor
     * sets 1. The text constructor uses the caller's value, so any value other than 0, 1 or 2
     * falls into the CheckboxRow branch.
     */
    val kind: Int
    val flag: Boolean
    /**
     * Holds the label text for kinds 0 and 3, the currency for kind 2, and the connection toggle
     * for kind 1; invoke casts it back to match kind.
     */
    val first: Any?
    val second: Any?
    val modifier: Modifier
    /**
     * Before forwarding, invoke ORs in the lowest bit, so 6 becomes 7, then passes the result
     * through updateChangedFlags.
     */
    val changed: Int
    /**
     * Forwarded unchanged in every branch.
     */
    val changedBits: Int

    /** Build for [SlabTable]. */
    constructor(changed: Int, changedBits: Int, modifier: Modifier, currency: String, slabs: List<*>, flag: Boolean) {
        this.kind = 2
        this.flag = flag
        this.first = currency
        this.second = slabs
        this.modifier = modifier
        this.changed = changed
        this.changedBits = changedBits
    }

    /** Build for [drawBeldeNorControls]. */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        onExploreBeldeNor: () -> Unit,
        onConnectionToggle: () -> Unit,
        changed: Int,
        changedBits: Int,
    ) {
        this.kind = 1
        this.flag = flag
        this.second = onExploreBeldeNor
        // The toggle is stored in first and explore in second. invoke passes second and then
        // first, so drawBeldeNorControls receives explore before toggle.
        this.first = onConnectionToggle
        this.modifier = modifier
        this.changed = changed
        this.changedBits = changedBits
    }

    /** Build for [TitleButton] (kind 0) or [CheckboxRow] (kind 3). */
    constructor(
        text: String,
        flag: Boolean,
        callback: Function<Unit>,
        modifier: Modifier,
        changed: Int,
        changedBits: Int,
        kind: Int,
    ) {
        // The callback must fit the kind: kind 0 casts it to a function with no arguments, and any
        // other kind casts it to one taking a Boolean, so a mismatch fails at that cast in invoke.
        this.kind = kind
        this.first = text
        this.flag = flag
        this.second = callback
        this.modifier = modifier
        this.changed = changed
        this.changedBits = changedBits
    }

    /**
     * The casts to function types and to List<*> cannot be checked for their type arguments, so
     * this suppresses the warning for them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, unused: Int) {
        when (kind) {
            0 -> {
                TitleButton(
                    updateChangedFlags(changed or 1),
                    changedBits,
                    composer,
                    modifier,
                    first as String,
                    second as () -> Unit,
                    flag,
                )
            }
            1 -> {
                drawBeldeNorControls(
                    updateChangedFlags(changed or 1),
                    changedBits,
                    composer,
                    modifier,
                    second as () -> Unit,
                    first as () -> Unit,
                    flag,
                )
            }
            2 -> {
                SlabTable(
                    updateChangedFlags(changed or 1),
                    changedBits,
                    composer,
                    modifier,
                    first as String,
                    second as List<*>,
                    flag,
                )
            }
            else -> {
                // Unlike the other branches, the composer and the two flag ints come after the
                // content arguments here.
                CheckboxRow(
                    first as String,
                    flag,
                    second as (Boolean) -> Unit,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                    changedBits,
                )
            }
        }
    }
}
