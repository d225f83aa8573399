/*
 * Dispatches a single playback event to a listener through ListenerSet and bundles unrelated
 * static helpers in its companion. When ListenerSet delivers this event, invoke casts the listener
 * to PlaybackListener and calls onDrmSessionAcquired; the constructor arguments are not stored and
 * play no part. The helpers hold no shared state, and each works only on its arguments: lazy-list
 * fill modifiers, a spaced row measure policy, null-checked inflation and stack capture, surface
 * combination building, Compose group restarts, message building and argument checks.
 */
package app.logging

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.media3.common.util.ListenerSet
import kotlin.jvm.internal.Intrinsics
import java.util.ArrayList

class CloseCallback(level: PlaybackListener.PositionInfo, resultCode: Int) : ListenerSet.Event<Any?> {

    /**
     * A listener that is not a PlaybackListener, or is null, makes the cast throw before any
     * callback runs.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).onDrmSessionAcquired()
    }

    companion object {

        @JvmStatic
        fun isMainThread(checker: io.sentry.util.thread.IMainThreadChecker): Boolean {
            return checker.isMainThread(Thread.currentThread())
        }

        @JvmStatic
        fun fillWidth(scope: LazyItemScope): Modifier {
            // A fraction of 1.0 makes the item take the parent's full width; fillSize and
            // fillHeight below do the same for both axes and for height.
            return scope.run { Modifier.fillParentMaxWidth(1.0F) }
        }

        @JvmStatic
        fun fillSize(scope: LazyItemScope): Modifier {
            return scope.run { Modifier.fillParentMaxSize(1.0F) }
        }

        @JvmStatic
        fun fillHeight(scope: LazyItemScope): Modifier {
            return scope.run { Modifier.fillParentMaxHeight(1.0F) }
        }

        @JvmStatic
        @Composable
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun spacedRowPolicy(space: Float, alignment: Alignment.Vertical): MeasurePolicy {
            // The space value is read as dp and becomes the gap between adjacent children, not
            // around the outer ones.
            val arrangement = Arrangement.spacedBy(Dp(space))
            return androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment)
        }

        @JvmStatic
        fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean, expression: String): View {
            // Only the parent's context is taken from parent; where the view is attached is
            // decided by root and attachToRoot.
            val view = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
            // The expression text only shapes the exception message thrown when inflate yields
            // null.
            Intrinsics.checkNotNullExpressionValue(view, expression)
            return view
        }

        @JvmStatic
        fun addConfigs(
            firstKey: SurfaceConfig.ConfigType,
            firstValue: SurfaceConfig.ConfigSize,
            config: SurfaceCombination,
            secondKey: SurfaceConfig.ConfigType,
            secondValue: SurfaceConfig.ConfigSize,
            configs: ArrayList<in SurfaceCombination>,
            added: SurfaceCombination
        ): SurfaceCombination {
            // Both surface configs go into config, while added (which need not be config) is what
            // gets appended to configs; the returned combination is a new, empty one.
            config.addSurfaceConfig(SurfaceConfig.create(firstKey, firstValue))
            config.addSurfaceConfig(SurfaceConfig.create(secondKey, secondValue))
            configs.add(added)
            return SurfaceCombination()
        }

        @JvmStatic
        fun firstStackFrame(expression: String): Any? {
            // The Throwable is created inside this method, so the first element is the frame for
            // firstStackFrame itself; first() throws if the trace is empty.
            val stackTrace = Throwable().stackTrace
            Intrinsics.checkNotNullExpressionValue(stackTrace, expression)
            return stackTrace.first()
        }

        @JvmStatic
        fun endAndRestartGroup(composer: Composer, value: Boolean, key: Int): Any? {
            // When value is true a node is closed, otherwise a replaceable group; either way a new
            // group with key is opened before its remembered value is read.
            if (value) composer.endNode() else composer.endReplaceableGroup()
            composer.startReplaceableGroup(key)
            return composer.rememberedValue()
        }

        @JvmStatic
        fun appendMessage(builder: StringBuilder, first: String?, second: String?, error: Throwable): String? {
            // Null strings are appended as the text "null"; the builder is never turned into a
            // string here.
            builder.append(first)
            builder.append(second)
            // The error's localized message may be null.
            return error.localizedMessage
        }

        @JvmStatic
        fun newBuilder(value: String?, expression: String): StringBuilder {
            // Only value's nullness is checked; the returned builder is empty and does not contain
            // value.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        @JvmStatic
        fun checkArguments(number: Int?, value: String?, valueName: String, callback: (() -> Any?)?, callbackName: String) {
            // A null number throws NullPointerException; the two checks after it use valueName and
            // callbackName in their messages.
            number!!
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(callback, callbackName)
        }
    }

}
