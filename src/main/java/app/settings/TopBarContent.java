/*
 * Captures the arguments of one NavHeaderContent call, a navigation-up callback taking one
 * argument, a refresh callback, loading and enabled states and a modifier, and re-issues that call
 * each time it is invoked.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.checks.HashUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Holds the arguments of one NavHeader call so it can be replayed with a fresh composer. arg0 must
 * be an Composer and arg1 an Integer, or the casts throw.
 */
public final class TopBarContent implements Function2 {

	/**
	 * Unlike onRefresh, onNavUp takes one argument; both are checked by HashUtils.checkParameters
	 * before every call.
	 */
	public final Function1 onNavUp;
	public final Function0 onRefresh;
	public final boolean isLoading;
	public final boolean isEnabled;
	public final Modifier modifier;
	public final int changedFlags;
	public final int otherFlags;

	public TopBarContent(final Function1 onNavUp, final Function0 onRefresh, final boolean isLoading, final boolean isEnabled, final Modifier modifier,
						 final int changedFlags, final int otherFlags) {

		this.onNavUp = onNavUp;
		this.onRefresh = onRefresh;
		this.isLoading = isLoading;
		this.isEnabled = isEnabled;
		this.modifier = modifier;
		this.changedFlags = changedFlags;
		this.otherFlags = otherFlags;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Function1 onNavUp = this.onNavUp;
		final Function0 onRefresh = this.onRefresh;
		final boolean isLoading = this.isLoading;
		final boolean isEnabled = this.isEnabled;
		final Modifier modifier = this.modifier;
		final int otherFlags = this.otherFlags;
		final Composer composer = (Composer) arg0;
		HashUtils.checkParameters((Integer) arg1, onNavUp, "$onNavUp", onRefresh, "$onRefresh");
		// updateChangedFlags receives changedFlags with bit 0 forced on, e.g. 2 becomes 3;
		// isLoading and isEnabled are forwarded without being read here, and the result is always
		// Unit.
		NavHeaderContentKt.NavHeaderContent(onNavUp, onRefresh, isLoading, isEnabled, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), otherFlags);
		return Unit.INSTANCE;
	}
}
