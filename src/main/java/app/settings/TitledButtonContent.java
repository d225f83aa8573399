/*
 * Captures every argument of one showActionButton call and, when invoked, calls it again with the
 * Composer it receives, after CloseCallback.checkArguments has seen the title and click callback.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.logging.CloseCallback;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.banner.LoaderStyle;
import androidx.compose.ui.Modifier;

/**
 * Holds the arguments of one showActionButton call so it can be replayed with a fresh composer.
 * arg0 must be an Composer and arg1 an Integer, or the casts throw.
 */
public final class TitledButtonContent implements Function2 {

	/**
	 * level, labels, enabled and config are passed to showActionButton as given; this class reads
	 * none of them itself.
	 */
	public final int level;
	public final String title;
	public final Function0 onClick;
	public final Modifier modifier;
	public final Pair labels;
	public final boolean enabled;
	public final LoaderStyle config;
	public final int changedFlags;
	public final int otherFlags;

	public TitledButtonContent(final int level, final String title, final Function0 onClick, final Modifier modifier, final Pair labels, final boolean enabled,
							   final LoaderStyle config, final int changedFlags, final int otherFlags) {

		this.level = level;
		this.title = title;
		this.onClick = onClick;
		this.modifier = modifier;
		this.labels = labels;
		this.enabled = enabled;
		this.config = config;
		this.changedFlags = changedFlags;
		this.otherFlags = otherFlags;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final int level = this.level;
		final String title = this.title;
		final Function0 onClick = this.onClick;
		final Modifier modifier = this.modifier;
		final Pair labels = this.labels;
		final boolean enabled = this.enabled;
		final LoaderStyle config = this.config;
		final int otherFlags = this.otherFlags;
		final Composer composer = (Composer) arg0;
		// Only title and onClick go through the argument check, labelled $title and $onClick; the
		// Integer from arg1 is used nowhere else.
		CloseCallback.checkArguments((Integer) arg1, title, "$title", onClick, "$onClick");
		// Bit 0 is ORed into changedFlags before updateChangedFlags, so 0 becomes 1 and 6 becomes
		// 7, while otherFlags is forwarded untouched.
		OverviewSectionsKtKt.showActionButton(level, title, onClick, modifier, labels, enabled, config, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), otherFlags);
		return Unit.INSTANCE;
	}
}
