/*
 * A composable lambda object whose invoke takes a composer and an Integer, validates its stored
 * text and callback, then renders one of three composables picked by kind with that text,
 * callback, modifier and flags, and returns Unit.
 */
package app.profile.appearance;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.logging.CloseCallback;
import app.referral.ui.TitleBarScreenKt;
import app.transaction.ui.TransactionDialogsKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDialogContent implements Function2 {
    /**
     * 0 selects the email-verification content, 1 the title bar, and any other value the
     * copy-transaction row.
     */
    public final int kind;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    public ActionDialogContent(String text, Function0 onClick, Modifier modifier, int flags, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override public Object invoke(Object composerObj, Object changedInt) {
        // Computed once before the switch: the low bit of flags is set and updated, then passed
        // with the untouched changed value to whichever composable runs.
        int realFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (kind) {
            case 0:
                String emailId = text;
                Function0 onResendLink = onClick;
                // Only the parameter-name labels given to checkArguments differ per branch; the
                // invoke argument must be an Integer or the cast throws.
                CloseCallback.checkArguments((Integer) changedInt, emailId, "$emailId", onResendLink, "$onResend");
                EmailVerificationKt.EmailVerificationContent(emailId, onResendLink, modifier, (Composer) composerObj, realFlags, changed);
                return kotlin.Unit.INSTANCE;

            case 1:
                CloseCallback.checkArguments((Integer) changedInt, text, "$title", onClick, "$onBackClick");
                TitleBarScreenKt.Content(text, onClick, modifier, (Composer) composerObj, realFlags, changed);
                return kotlin.Unit.INSTANCE;

            default:
                CloseCallback.checkArguments((Integer) changedInt, text, "$transactionId", onClick, "$onCopy");
                TransactionDialogsKt.CopyTransactionRow(text, onClick, modifier, (Composer) composerObj, realFlags, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
