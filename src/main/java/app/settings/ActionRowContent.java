/*
 * Replays one of three two-button composables with a given composer, choosing which by the stored
 * variant. Each branch checks the two click callbacks through HashUtils.checkParameters under its
 * own labels, then calls its composable with the stored modifier and flags, and returns Unit.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.checks.HashUtils;
import app.kyc.ui2.BuySellButtonsKt;
import app.account.LoginButtonsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ActionRowContent implements Function2 {

	/**
	 * Selects the composable: 0 draws SupportSection, 1 draws BuySellButtons, and any other value,
	 * including negative ones, draws loginButtons.
	 */
	public final int variant;
	public final Function0 onPrimaryClick;
	public final Function0 onSecondaryClick;
	public final Modifier modifier;
	public final int changedFlags;
	public final int otherFlags;

	public ActionRowContent(final Function0 onPrimaryClick, final Function0 onSecondaryClick, final Modifier modifier, final int changedFlags, final int otherFlags,
							final int variant) {

		this.variant = variant;
		this.onPrimaryClick = onPrimaryClick;
		this.onSecondaryClick = onSecondaryClick;
		this.modifier = modifier;
		this.changedFlags = changedFlags;
		this.otherFlags = otherFlags;
	}

	/**
	 * Expects arg0 to be a Composer and arg1 an Integer, otherwise the casts throw
	 * ClassCastException; the Integer is used only by the parameter check.
	 */
	@Override
	public final Object invoke(final Object arg0, final Object arg1) {

		final int variant = this.variant;
		final int changedFlags = this.changedFlags;
		final Function0 onPrimaryClick = this.onPrimaryClick;
		final Function0 onSecondaryClick = this.onSecondaryClick;
		final Modifier modifier = this.modifier;
		final int otherFlags = this.otherFlags;
		final Composer composer = (Composer) arg0;

		if (variant == 0) {
			HashUtils.checkParameters((Integer) arg1, onPrimaryClick, "$onSupportClick", onSecondaryClick, "$onFeesClick");
			// The stored changed flags get bit 0 set before updateChangedFlags, so for example 4
			// becomes 5; otherFlags pass through unchanged.
			SettingsSectionsKt.SupportSection(onPrimaryClick, onSecondaryClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), otherFlags);
			return Unit.INSTANCE;
		} else if (variant == 1) {
			HashUtils.checkParameters((Integer) arg1, onPrimaryClick, "$onBuy", onSecondaryClick, "$onSell");
			BuySellButtonsKt.BuySellButtons(onPrimaryClick, onSecondaryClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), otherFlags);
			return Unit.INSTANCE;
		} else {
			HashUtils.checkParameters((Integer) arg1, onPrimaryClick, "$onLoginClick", onSecondaryClick, "$onSignUpClick");
			LoginButtonsKt.loginButtons(onPrimaryClick, onSecondaryClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), otherFlags);
			return Unit.INSTANCE;
		}
	}
}
