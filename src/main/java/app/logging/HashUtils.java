/*
 * Gathers static helpers for registering integration names with Sentry's package storage,
 * shortening class names, building an annotation-style result, joining text and packing arguments,
 * with a listener event that reports a playback state change to a PlaybackListener. The helpers
 * share no state, but the map and StringBuilder helpers change the objects the caller passes in.
 */
package app.logging;

import androidx.compose.runtime.Composer;
import app.platform.compat.DoubleUnaryAdapterC;
import app.platform.compat.DoubleUnaryAdapterB;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import kotlin.NoWhenBranchMatchedException;

import io.sentry.SentryIntegrationPackageStorage;

import java.util.function.DoubleUnaryOperator;


import java.util.Collections;
import java.util.HashMap;

public final class HashUtils implements androidx.media3.common.util.ListenerSet.Event {

    public HashUtils(PlaybackListener.PositionInfo positionInfo, int i, int i6) {
    }

    public static void registerIntegration(io.sentry.IntegrationName integration) {
        SentryIntegrationPackageStorage registry = SentryIntegrationPackageStorage.getInstance();
        // The integration's name is validated with the given message before it is added to
        // the registry's integrations.
        String name = integration.getIntegrationName();
        // Calling getClass on the registry throws NullPointerException if getInstance returned
        // null, before anything is added.
        registry.getClass();
        io.sentry.util.Objects.requireNonNull(name, "integration is required.");
        registry.getIntegrations().add(name);
    }

    public static String integrationName(io.sentry.IntegrationName integration) {
        String name = integration.getClass().getSimpleName();
        // Each replace removes every occurrence anywhere in the name, in this order;
        // SentryOkHttpInterceptor becomes OkHttp and SentryTimberIntegration becomes Timber.
        return name.replace("Sentry", "")
                .replace("Integration", "")
                .replace("Interceptor", "")
                .replace("EventProcessor", "");
    }

    public static zzfe buildAnnotation(zzfe obj, HashMap methodValues, zzfe obj2, HashMap methodsMap, int group) {
        // The caller's methodValues map gains an entry keyed by obj's annotation type, replacing
        // any earlier value for that type; the returned object depends only on group.
        methodValues.put(obj.annotationType(), obj2);
        Collections.unmodifiableMap(new HashMap<>(methodsMap));
        zzfa builder = new zzfa();
        builder.zza(group);
        return builder.zzb();
    }

    /**
     * With a builder holding x, value 42 and c set to a semicolon, the result is x42; and the
     * builder keeps that text.
     */
    public static String appendLongChar(StringBuilder sb, long value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String joinSequences(CharSequence[] sequences) {
        StringBuilder sb = new StringBuilder();
        // The first element is written without a separator so commas fall only between elements;
        // a, b, c gives a,b,c and an empty array appends nothing.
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
     * The group is opened and closed at once so the composer stays balanced; the exception is
     * returned, not thrown, so the caller can throw it from an expression.
     */
    public static NoWhenBranchMatchedException createEmptyNode(Composer c, int flag) {
        c.startReplaceableGroup(flag);
        c.endReplaceableGroup();
        return new NoWhenBranchMatchedException();
    }

    public static void noop() {
        // empty implementation
    }

    /**
     * The arrays go into the result by reference, so later changes to them show through the packed
     * arguments.
     */
    public static Object[] packArguments(String name, float[] values, float[] otherValues, DoubleUnaryAdapterC firstAdapter, DoubleUnaryAdapterB secondAdapter, float f1, float f2) {
        // Both adapters are packed as DoubleUnaryOperators. The two floats are boxed in argument order.
        return new Object[]{name, values, otherValues, firstAdapter, secondAdapter, f1, f2};
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener)obj).onPlaybackStateChanged();
    }
}
