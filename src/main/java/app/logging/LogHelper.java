/*
 * Static helpers for seeded hashing of decimals, Compose box layout, string resources, remembered
 * state and logging, plus a listener event for a legacy state change callback on PlaybackListener.
 * The helpers share no state; the logging helper writes into the caller's StringBuilder.
 */
package app.logging;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;


import kotlin.jvm.functions.Function2;


import co.belrabex.hyperkyc.utils.extensions.CoreExtsKt;
import co.belrabex.hyperlogger.HyperLogger;

import java.math.BigDecimal;

public final class LogHelper implements androidx.media3.common.util.ListenerSet.Event {

    public LogHelper(PlaybackListener.PositionInfo positionInfo, boolean b, int i) {}

    public static int hashDecimal(BigDecimal isUnique, int seed, int multiplier) {
        // BigDecimal's hash depends on scale, so 1.0 and 1.00 give different results; the int
        // product wraps on overflow.
        return (isUnique.hashCode() + seed) * multiplier;
    }

    /**
     * The first group and the second group are both left open on return; the caller must end them.
     */
    public static MeasurePolicy createSizedView(Composer c, int group, Alignment alignment, boolean includeMargin, Composer composer, int overlayGroup) {
        c.startReplaceableGroup(group);
        MeasurePolicy measurePolicy =  BoxKt.rememberBoxMeasurePolicy(alignment, includeMargin, composer, 0);
        c.startReplaceableGroup(overlayGroup);
        return measurePolicy;
    }

    /**
     * The builder itself is returned so the caller can keep appending.
     */
    public static StringBuilder newStringBuilder(String str, String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(s);
        return sb;
    }

    /** Reads a string resource inside its own replaceable group. */
    public static String formatLabel(Composer c, int group, int id, Composer composer) {
        c.startReplaceableGroup(group);
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
        c.endReplaceableGroup();
        return text;
    }

    public static void restoreState(int i, Composer c, int group, Function2 nodeSetter) {
        // The int is boxed before it is remembered; apply then schedules nodeSetter to run on the
        // current node with group as its value when changes are applied.
        c.updateRememberedValue(i);
        c.apply(group, nodeSetter);
    }

    public static void logRelease(StringBuilder sb, String str, String s, HyperLogger logger, HyperLogger.Level l) {
        sb.append(str);
        sb.append(s);
        String message = sb.toString();
        logger.log(l, message);
        // Logging happens in every build, before the release check.
        CoreExtsKt.isRelease();
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener)obj).onStateChangedLegacy();
    }
}
