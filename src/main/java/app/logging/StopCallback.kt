/*
 * Dispatches a mute-change playback event through ListenerSet and carries static helpers for ML
 * Kit annotation building, dependency lookup, Compose groups, formatting and logging. invoke casts
 * the listener to PlaybackListener and calls onMuteChanged; the constructor arguments are not
 * kept. The Compose helpers expect to run inside a composition and keep groups balanced:
 * restartGroup closes the current replaceable group before opening a new one, and
 * stringResourceInGroup opens and closes its own group. writeEntry emits a name followed by its
 * value through a Sentry ObjectWriter.
 */
package app.logging

import androidx.compose.runtime.Composer
import android.util.Log
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_common.zzbc
import component.Component
import entries.Entry
import androidx.media3.common.util.ListenerSet
import io.sentry.ILogger
import io.sentry.ObjectWriter
import kotlin.jvm.internal.Intrinsics
import nodes.Node
import nodes.NodeValue
import qualifier.Qualifier
import resources.StringResources
import scope.Scope
import java.io.IOException
import java.util.Arrays
import java.util.Collections

class StopCallback(codecName: PlaybackListener.PositionInfo, isAudioEncodingPcm: Boolean) : ListenerSet.Event<Any?> {

    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).onMuteChanged()
    }

    companion object {

        @JvmStatic
        fun putAndBuildAnnotation(
            annotation: zzbc,
            annotations: HashMap<Any?, Any?>,
            value: zzbc,
            source: HashMap<Any?, Any?>,
            tag: Int
        ): zzbc {
            // The map is keyed by the annotation's Java class but stores value, not annotation.
            annotations[annotation.annotationClass.java] = value
            Collections.unmodifiableMap(HashMap(source))
            // The returned object comes from a fresh builder that holds only tag; neither map
            // feeds into it.
            val builder = zzay()
            builder.zza(tag)
            return builder.zzb()
        }

        @JvmStatic
        fun getFromScope(
            scope: Scope?,
            scopeName: String,
            component: Component?,
            componentName: String,
            type: Class<*>,
            parameters: () -> Any?,
            qualifier: Qualifier?
        ): Any? {
            // The parameter names only appear in the exception message when scope or component is
            // null.
            Intrinsics.checkNotNullParameter(scope, scopeName)
            Intrinsics.checkNotNullParameter(component, componentName)
            // parameters is passed as a lambda, so the lookup decides whether and when it runs.
            return scope!!.get(parameters, kotlin.jvm.internal.N_2.a(type), qualifier)
        }

        @JvmStatic
        fun restartGroup(composer: Composer, key: Int): Any? {
            // The caller must already be inside a replaceable group, or this end call leaves the
            // composer's groups unbalanced.
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(key)
            return composer.rememberedValue()
        }

        @JvmStatic
        fun stringResourceInGroup(composer: Composer, key: Int, id: Int, resourceComposer: Composer): String {
            // The lookup is wrapped in its own group so that it stays in a stable slot across
            // recompositions.
            composer.startReplaceableGroup(key)
            val text = StringResources.stringResource(id, resourceComposer)
            composer.endReplaceableGroup()
            return text
        }

        @JvmStatic
        fun appendLabel(entry: Entry, builder: StringBuilder): String {
            // The label is added to the builder, and everything the builder holds is returned, not
            // just the label.
            builder.append(entry.label())
            return builder.toString()
        }

        @JvmStatic
        fun format(args: Array<Any?>, count: Int, format: String, expression: String): String {
            // copyOf trims args to count or pads them with nulls. Example: args [a, b, c] with
            // count 2 passes only a and b. A negative count throws. Formatting uses the default
            // locale.
            val text = String.format(format, *Arrays.copyOf(args, count))
            Intrinsics.checkNotNullExpressionValue(text, expression)
            return text
        }

        @JvmStatic
        fun newBuilder(text: String, number: Int, suffix: String?): StringBuilder {
            // A null suffix is appended as "null".
            return StringBuilder(text).append(number).append(suffix)
        }

        @JvmStatic
        fun nodeValue(node: Node?, nodeExpression: String, source: Node, valueExpression: String): NodeValue {
            // node is only checked for null; the returned value comes from source.
            Intrinsics.checkNotNullExpressionValue(node, nodeExpression)
            val value = source.toValue()
            Intrinsics.checkNotNullExpressionValue(value, valueExpression)
            return value
        }

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, text: String?, priority: Int, tag: String?) {
            builder.append(text)
            // The log line holds everything in the builder, including earlier content, at the
            // given priority.
            Log.println(priority, tag, builder.toString())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeEntry(map: Map<String, Any?>, key: String, writer: ObjectWriter, name: String, logger: ILogger) {
            // A missing key yields null, and that null is still written as the value.
            val value = map[key]
            // The name must be written before its value, so these two calls cannot be swapped.
            writer.name(name)
            writer.value(logger, value)
        }
    }

}
