package app.logging

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.y0_2
import androidx.camera.core.impl.z0_2
import androidx.compose.ui.Modifier
import arrangement.Arrangement
import arrangement.RowMeasure
import arrays.ArrayElements
import events.ListenerRegistry
import kotlin.jvm.internal.Intrinsics
import sizing.SizeScope
import java.util.ArrayList

class CloseCallback(level: PlaybackListener.PositionInfo, resultCode: Int) : ListenerRegistry.Event {

    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).onDrmSessionAcquired()
    }

    companion object {

        @JvmStatic
        fun isMainThread(checker: io.sentry.util.thread.IMainThreadChecker): Boolean {
            return checker.isMainThread(Thread.currentThread())
        }

        @JvmStatic
        fun fillWidth(scope: SizeScope): Modifier {
            return scope.fillWidth(1.0F, Modifier)
        }

        @JvmStatic
        fun fillSize(scope: SizeScope): Modifier {
            return scope.fillSize(1.0F)
        }

        @JvmStatic
        fun fillHeight(scope: SizeScope): Modifier {
            return scope.fillHeight(1.0F, Modifier)
        }

        @JvmStatic
        fun spacedRowPolicy(
            space: Float,
            composer: Composer,
            startKey: Int,
            alignment: Alignment.Vertical,
            policyComposer: Composer,
            endKey: Int
        ): MeasurePolicy {
            val arrangement = Arrangement.spacedBy(space)
            composer.startReplaceableGroup(startKey)
            val policy = RowMeasure.rowMeasurePolicy(arrangement, alignment, policyComposer)
            composer.startReplaceableGroup(endKey)
            return policy
        }

        @JvmStatic
        fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean, expression: String): View {
            val view = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
            Intrinsics.checkNotNullExpressionValue(view, expression)
            return view
        }

        @JvmStatic
        fun addConfigs(
            firstKey: z0_2.b_2,
            firstValue: z0_2.a_2,
            config: y0_2,
            secondKey: z0_2.b_2,
            secondValue: z0_2.a_2,
            configs: ArrayList<in y0_2>,
            added: y0_2
        ): y0_2 {
            config.a(z0_2.a(firstKey, firstValue))
            config.a(z0_2.a(secondKey, secondValue))
            configs.add(added)
            return y0_2()
        }

        @JvmStatic
        fun firstStackFrame(expression: String): Any? {
            val stackTrace = Throwable().stackTrace
            Intrinsics.checkNotNullExpressionValue(stackTrace, expression)
            return ArrayElements.first(stackTrace)
        }

        @JvmStatic
        fun endAndRestartGroup(composer: Composer, value: Boolean, key: Int): Any? {
            composer.end(value)
            composer.startReplaceableGroup(key)
            return composer.nextSlot()
        }

        @JvmStatic
        fun appendMessage(builder: StringBuilder, first: String?, second: String?, error: Throwable): String? {
            builder.append(first)
            builder.append(second)
            return error.localizedMessage
        }

        @JvmStatic
        fun newBuilder(value: String?, expression: String): StringBuilder {
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        @JvmStatic
        fun checkArguments(number: Int?, value: String?, valueName: String, callback: (() -> Any?)?, callbackName: String) {
            number!!
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(callback, callbackName)
        }
    }

}
