/*
 * Groups small static helpers for scaled arithmetic, seeded hashing, string joining, Compose row
 * layout and logging, next to a listener event that tells a PlaybackListener its playing state
 * changed. The helpers keep no state and do not call each other; each works only on its arguments.
 * The StringBuilder helpers append into the builder they are given, so the caller's builder keeps
 * the added text after the call.
 */
package app.logging;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowKt;



import androidx.compose.ui.text.TextStyle;

import co.belrabex.hyperkyc.utils.extensions.CoreExtsKt;
import co.belrabex.hyperlogger.HyperLogger;

public final class ColorMath implements androidx.media3.common.util.ListenerSet.Event<Object> {

    public ColorMath(PlaybackListener.PositionInfo positionInfo, boolean b) {
    }

    /**
     * Returns scale times the difference a minus b, shifted by offset; with a 5, b 2, scale 3 and
     * offset 1 the result is 3 * 3 + 1 = 10.
     */
    public static float lerpScaled(float a, float b, float scale, float offset) {
        return scale * (a - b) + offset;
    }

    /**
     * Adds seed to the style's hash and multiplies in int arithmetic, so large products wrap
     * silently; a hash of 10 with seed 7 and multiplier 31 gives 527.
     */
    public static int hashWithSeed(TextStyle style, int seed, int multiplier) {
        return (style.hashCode() + seed) * multiplier;
    }

    /**
     * Opens a replaceable group, builds the row measure policy with changed flags 0 on the
     * suggestionsContainer composer, then opens a second group; both groups are still open on
     * return, so the caller must end them in reverse order to keep the composer balanced.
     */
    public static MeasurePolicy createStyledView(Composer c, int group, Arrangement.Horizontal containerColor, Alignment.Vertical expressionSuggestions, Composer suggestionsContainer, int overlayGroup) {
        c.startReplaceableGroup(group);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(containerColor, expressionSuggestions, suggestionsContainer, 0);
        c.startReplaceableGroup(overlayGroup);
        return measurePolicy;
    }

    public static String concatPair(String str, String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(s);
        return sb.toString();
    }

    public static String appendBoolString(StringBuilder sb, boolean b, String s) {
        sb.append(b);
        sb.append(s);
        return sb.toString();
    }

    /**
     * The message is logged before the release check, so it is logged in every build; the returned
     * flag only tells the caller whether this is a release build.
     */
    public static boolean logMessage(StringBuilder sb, String str, String s, HyperLogger h, HyperLogger.Level l) {
        sb.append(str);
        sb.append(s);
        String message = sb.toString();
        h.log(l, message);
        return CoreExtsKt.isRelease();
    }

    /**
     * Passes fill as true, so the child takes its whole weighted share; Compose rejects a fraction
     * that is not greater than zero.
     */
    public static Modifier applyWeight(RowScope rowScope, Modifier modifier, float fraction) {
        return rowScope.weight(modifier, fraction, true);
    }

    /**
     * The cast throws ClassCastException for any listener that is not a PlaybackListener.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackListener)obj).onIsPlayingChanged();
    }
}
