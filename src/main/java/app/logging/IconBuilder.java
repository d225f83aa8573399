/*
 * Holds static helpers that clip a Compose canvas, build an options object, append text, register
 * a factory with an instance registry, set a text colour from a resource and close nested
 * composition groups, plus a listener event that delivers cues to a PlaybackListener. The helpers
 * share no state; setTextColorRes needs the application instance to exist when it runs.
 */
package app.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Path;

import android.widget.TextView;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;

import di.instance.FactoryInstance;

import app.di4.InstanceRegistry;

import org.koin.core.definition.BeanDefinition;

import androidx.core.content.ContextCompat;


import ralrevik.application.Ralrevik;

public final class IconBuilder implements androidx.media3.common.util.ListenerSet.Event {

    public IconBuilder(PlaybackListener.PositionInfo positionInfo, boolean b) {

    }

    /**
     * The clip lasts until a matching restore on the native canvas.
     */
    public static void applyFlags(Canvas canvas, Path colorResource) {
        // Compose's clipPath(path, ClipOp.Intersect) (ClipOp 1), whose mangled name Java cannot call.
        AndroidCanvas_androidKt.getNativeCanvas(canvas).clipPath(AndroidPath_androidKt.asAndroidPath(colorResource));
    }

    public static zzbc buildOptions(int s) {
        zzay zzay = new zzay();
        zzay.zza(s);
        return zzay.zzb();
    }

    public static String concatStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * The instance that is registered is the one returned, so the caller and the registry share
     * it.
     */
    public static FactoryInstance bindView(BeanDefinition definition, InstanceRegistry registry) {
        FactoryInstance factoryInstance = new FactoryInstance<>(definition);
        registry.registerKeyedFactory(factoryInstance);
        return factoryInstance;
    }

    public static void setTextColorRes(int colorResId, TextView textView) {
        // The colour is resolved against the application instance rather than the TextView's own
        // context, so the application's theme applies; an unknown resource id throws
        // Resources.NotFoundException.
        int color = ContextCompat.getColor(Ralrevik.getInstance(), colorResId);
        textView.setTextColor(color);
    }

    /**
     * Closes six replaceable groups and two nodes in a fixed nesting; the caller must have opened
     * exactly these in the mirror order, or the composer's group structure breaks.
     */
    public static void resetAll(Composer c) {
        c.endReplaceableGroup();
        c.endNode();
        c.endReplaceableGroup();
        c.endReplaceableGroup();
        c.endReplaceableGroup();
        c.endNode();
        c.endReplaceableGroup();
        c.endReplaceableGroup();
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener)obj).onCues();
    }
}
