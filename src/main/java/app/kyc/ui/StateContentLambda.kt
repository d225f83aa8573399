/*
 * Stores the arguments of one of two composables and runs that composable when invoked with a
 * Composer. The first public constructor sets kind 0 for ProfileDetails with a status and four
 * strings. The second sets kind 1 for ZBottomSheet. The slots `label`, `detail`, `tag` and `extra`
 * carry different values depending on which constructor filled them. invoke wraps the chosen call
 * in a composable lambda and runs it with the stored flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.kyc.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kyc.detail.KycStatus
import app.banner.ExpansionMode
import app.banner.ZBottomSheet

class StateContentLambda private constructor(
    val kind: Int,
    val subject: Any,
    val label: Any?,
    val detail: Any?,
    val tag: Any?,
    val extra: Any?,
    val modifier: Modifier?,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    constructor(
        state: KycStatus,
        fullName: String,
        imageUrl: String,
        verificationTag: String,
        profileTag: String,
        modifier: Modifier?,
        changed: Int,
        defaults: Int,
    ) : this(0, state, fullName, imageUrl, verificationTag, profileTag, modifier, changed, defaults)

    /**
     * Slot mapping: coroutineScope goes to `label`, show to `detail`, expansionMode to `tag`, and
     * content to `extra`. invoke reads them back from the same slots.
     */
    constructor(
        sheetState: SheetState,
        modifier: Modifier?,
        coroutineScope: CoroutineScope?,
        show: (() -> Unit)?,
        expansionMode: ExpansionMode?,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) : this(1, sheetState, coroutineScope, show, expansionMode, content, modifier, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, groupChanged: Int) {
        val m = modifier

        // The lambda is called below as a two-argument function taking the Composer and flags,
        // which is how Compose runs a no-argument composable lambda. rememberCoroutineScope
        // therefore runs inside composition and only when no scope was stored. A null expansion
        // mode falls back to ExpansionMode.Forced. Because the constructor is private, kind is
        // only ever 0 or 1, so `else` is always the sheet.
        val body: @Composable () -> Unit = {
        when (kind) {
            0 -> ProfileDetails(
                subject as KycStatus,
                label as String,
                detail as String,
                tag as String,
                extra as String,
                m ?: Modifier
            )
            else -> ZBottomSheet(
                subject as SheetState,
                m ?: Modifier,
                label as CoroutineScope? ?: rememberCoroutineScope(),
                detail as (() -> Unit)?,
                tag as ExpansionMode? ?: ExpansionMode.Forced,
                extra as @Composable ColumnScope.() -> Unit
            )
        }
        }
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
