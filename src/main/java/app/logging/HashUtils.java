package app.logging;

import androidx.compose.runtime.Composer;
import app.platform.compat.DoubleUnaryAdapterC;
import app.platform.compat.DoubleUnaryAdapterB;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import errors.NoWhenBranchMatchedException;

import io.sentry.X0_2;

import j$.util.function.DoubleUnaryOperator$Wrapper;


import java.util.Collections;
import java.util.HashMap;

public final class HashUtils implements util.ListenerSet.Event {

    public HashUtils(PlaybackListener.PositionInfo positionInfo, int i, int i6) {
    }

    public static void registerIntegration(io.sentry.N_2 integration) {
        X0_2 registry = X0_2.a();
        // The integration's name is validated with the given message before it is added to
        // registry.a.
        String name = integration.c();
        registry.getClass();
        io.sentry.util.c_2.d(name, "integration is required.");
        registry.a.add(name);
    }

    public static String integrationName(io.sentry.N_2 integration) {
        String name = integration.getClass().getSimpleName();
        // Every occurrence is removed, not just a prefix or suffix, and in this order. For
        // example, "SentryAnrIntegration" becomes "Anr".
        return name.replace("Sentry", "")
                .replace("Integration", "")
                .replace("Interceptor", "")
                .replace("EventProcessor", "");
    }

    public static zzfe buildAnnotation(zzfe obj, HashMap methodValues, zzfe obj2, HashMap methodsMap, int group) {
        // obj2 is stored under obj's annotation type. The returned value depends only on group.
        methodValues.put(obj.annotationType(), obj2);
        Collections.unmodifiableMap(new HashMap<>(methodsMap));
        zzfa builder = new zzfa();
        builder.zza(group);
        return builder.zzb();
    }

    public static String appendLongChar(StringBuilder sb, long value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Joins the sequences with commas and no spaces. An empty array gives "", {"a","b"} gives
     * "a,b", and a null element is appended as "null".
     */
    public static String joinSequences(CharSequence[] sequences) {
        StringBuilder sb = new StringBuilder();
        if (sequences.length > 0) {
            sb.append(sequences[0]);
            for (int i = 1; i < sequences.length; i++) {
                sb.append(",");
                sb.append(sequences[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Opens and immediately closes a group so the composer stays balanced. The exception is
     * returned, not thrown, so the caller must throw it.
     */
    public static NoWhenBranchMatchedException createEmptyNode(Composer c, int flag) {
        c.startReplaceableGroup(flag);
        c.endReplaceableGroup();
        return new NoWhenBranchMatchedException();
    }

    public static void noop() {
        // empty implementation
    }

    public static Object[] packArguments(String name, float[] values, float[] otherValues, DoubleUnaryAdapterC firstAdapter, DoubleUnaryAdapterB secondAdapter, float f1, float f2) {
        // Both adapters are converted before packing. The two floats are boxed in argument order.
        return new Object[]{name, values, otherValues, DoubleUnaryOperator$Wrapper.convert(firstAdapter), DoubleUnaryOperator$Wrapper.convert(secondAdapter), f1, f2};
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener)obj).onPlaybackStateChanged();
    }
}
