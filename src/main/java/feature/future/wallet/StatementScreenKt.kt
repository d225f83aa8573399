package feature.future.wallet

import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.animation.ShakeDefaults
import app.ui.animation.VisibleFlag
import account.data.WalletTransactionData

/**
 * Lays out the statement list under a card visibility value provided from showCard. The list
 * lambda is cached and rebuilt only when one of its inputs reports a change.
 */
fun StatementContent(
    isLoading: Boolean,
    balance: Double?,
    currency: String,
    onRetry: () -> Unit,
    onSendStatement: () -> Unit,
    showCard: Boolean,
    data: LazyPagingItems<WalletTransactionData>,
    listState: LazyListState,
    onCardClick: (WalletTransactionData) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.startRestartGroup(-104500087)
    // Each parameter gets its changed bits; a set default bit marks it as unchanged.
    var dirty: Int
    // Example for balance, the second slot: defaults bit 2 adds 48. Otherwise it adds 32 when
    // composerImpl.changed(balance) is true, else 16, unless changed already holds those bits.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(isLoading)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.changed(balance)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.changed(currency)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 3072) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onRetry)) 2048 else 1024)
    }
    if ((defaults and 16) != 0) {
        dirty = dirty or 24576
    } else if ((changed and 24576) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSendStatement)) 16384 else 8192)
    }
    if ((defaults and 32) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 196608) == 0) {
        dirty = dirty or (if (composerImpl.changed(showCard)) 131072 else 65536)
    }
    if ((defaults and 64) != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 1572864) == 0) {
        // For data, bit 2097152 of changed selects composerImpl.z instead of composerImpl.J.
        dirty = dirty or
            (if (if ((2097152 and changed) == 0) composerImpl.changed(data) else composerImpl.changedInstance(data)) 1048576 else 524288)
    }
    if ((defaults and 128) != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 12582912) == 0) {
        dirty = dirty or (if (composerImpl.changed(listState)) 8388608 else 4194304)
    }
    if ((defaults and 256) != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 100663296) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onCardClick)) 67108864 else 33554432)
    }
    // Modifier is the only parameter replaced when defaulted. Its default bit is 512.
    val modifierDefault = defaults and 512
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 805306368
    } else if ((805306368 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 536870912 else 268435456)
    }
    // 306783378 is the sum of each slot's lower flag (2, 16, 128 and on up to 268435456). The
    // mask's extra 1 also requires bit value 1 to be clear. The body is skipped only then and when
    // composerImpl.skipping is true.
    if ((dirty and 306783379) == 306783378 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        val cardVisibility = ShakeDefaults.defaultProvider.b(VisibleFlag(showCard))
        val contentModifier = currentModifier
        q0.z_2.a(
            cardVisibility,
            y0.b_2.b(composerImpl, -1681082423, { innerComposer: Composer, innerChanged: Int ->
                if ((innerChanged and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.spacedBy(12f.dp)
                    val listModifier = contentModifier.padding(16f.dp, 0.0f.dp)
                    innerComposer.startReplaceableGroup(1973252086)
                    // listState is not checked here because it goes straight to a0.a_2.a instead
                    // of into listContent.
                    val invalid = innerComposer.changed(balance) or innerComposer.changed(currency) or
                        innerComposer.changed(onSendStatement) or innerComposer.changedInstance(data) or
                        innerComposer.changed(onCardClick) or innerComposer.changed(isLoading) or innerComposer.changed(onRetry)
                    var listContent = innerComposer.rememberedValue()
                    if (invalid || listContent === Composer.Empty) {
                        listContent = StatementListContent(
                            data,
                            balance,
                            currency,
                            onSendStatement,
                            onCardClick,
                            isLoading,
                            onRetry
                        )
                        innerComposer.updateRememberedValue(listContent)
                    }
                    innerComposer.endReplaceableGroup()
                    a0.a_2.a(
                        listModifier,
                        listState,
                        null,
                        false,
                        arrangement,
                        null,
                        null,
                        false,
                        listContent as (Any?) -> Unit,
                        innerComposer,
                        24576,
                        236
                    )
                }
            }),
            composerImpl,
            48
        )
    }
    // The restart receives the original changed and defaults. currentModifier has already been
    // replaced by Modifier when defaulted.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            WalletContent(
                isLoading,
                balance,
                currency,
                onRetry,
                onSendStatement,
                showCard,
                data,
                listState,
                onCardClick,
                currentModifier,
                changed,
                defaults
            )
    }
}

/**
 * The flag slots follow currency (6), visible (48), then modifier (384), not the parameter order.
 */
fun CurrencyLabel(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    currency: String,
    visible: Boolean
) {
    val composerImpl = composer.startRestartGroup(744461938)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(currency)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.changed(visible)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    var currentModifier = modifier
    // 147 is 128+16+2+1. The body is skipped only when 2, 16 and 128 are set, 1 is clear and
    // composerImpl.skipping is true.
    if ((dirty and 147) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        q0.z_2.a(
            ShakeDefaults.defaultProvider.b(VisibleFlag(visible)),
            y0.b_2.b(composerImpl, 2015644082, CurrencyLabelContent(currentModifier, currency)),
            composerImpl,
            48
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            CurrencyMessageContent(currency, visible, currentModifier, changed, defaults)
    }
}
