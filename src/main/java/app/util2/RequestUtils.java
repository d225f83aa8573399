/*
 * Provides stateless static helpers, each independent of the others. They forward a layout
 * request, build an object through a zzae builder, concatenate values with StringBuilder, wrap one
 * entry in a HashMap, create an error response, and open a replaceable Compose group.
 */
package app.util2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import encoding.ObjectEncoder;
import kotlin.collections.MapsKt;
import holder.Holder;

import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

public final class RequestUtils {

    /**
     * The empty map from MapsKt.emptyMap() is passed as the third argument to layout. maxLines and
     * minLines keep their order.
     */
    public static MeasureResult collectWithDefaultDispatcher(MeasureScope viewBinding, int maxLines, int minLines, Function1 onVisible) {
        // The map is always empty, so the layout gets no alignment lines and only the two sizes
        // and the placement block.
        return viewBinding.layout(maxLines, minLines, MapsKt.emptyMap(), onVisible);
    }

    /**
     * A new zzae is made on every call, given the size through zza, and zzb returns the result.
     */
    public static zzai byteArrayBuffer(int size) {
        zzae builder = new zzae();
        builder.zza(size);
        return builder.zzb();
    }

    public static String concatStrings(String buffer, ObjectEncoder charset) {
        // append(Object) uses the encoder's toString, or "null" if it is null. A null buffer
        // throws in the StringBuilder constructor.
        return new StringBuilder(buffer).append(charset).toString();
    }

    public static String transformAndJoin(StringBuilder out, List items, char separator) {
        // The whole list is appended as one toString. For example, [a, b] with ',' adds "[a, b],",
        // and the returned string includes anything already in out.
        out.append(items);
        out.append(separator);
        return out.toString();
    }

    /**
     * Each argument, including the Context, is appended through its string form in parameter
     * order.
     */
    public static StringBuilder createBuffer(String sortingKey, Context itemSorter, String generateLabel, String comparator, String date) {
        return new StringBuilder(sortingKey)
                .append(itemSorter)
                .append(generateLabel)
                .append(comparator)
                .append(date);
    }

    public static HashMap singletonMap(Class interceptor, Holder service) {
        // Returns a new mutable HashMap holding a single key-value pair.
        HashMap map = new HashMap();
        map.put(interceptor, service);
        return map;
    }

    public static <T> NewApiServerResponse<T> createDefaultErrorResponse() {
        NewApiServerResponse<T> response = new NewApiServerResponse<>();
        response.initWithDefaultError();
        return response;
    }

    /**
     * A replaceable group is started with the given key, and the result of changed on direction is
     * returned. The caller must end the group later with endReplaceableGroup.
     */
    public static boolean composePopupAnchored(Composer composer, int selectProvider, Function1 direction) {
        composer.startReplaceableGroup(selectProvider);
        return composer.changed(direction);
    }
}
