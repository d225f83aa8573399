/*
 * Dispatches a pause-request playback event through ListenerSet and gathers small static helpers
 * for Compose, string building and dependency registration. invoke casts the listener to
 * PlaybackListener and calls onPauseRequested; the constructor arguments are discarded. Each
 * helper is independent: one suspends for the next main-pass pointer event, others concatenate
 * text, one creates and registers an InstanceFactory, and one sets a node's measure policy and
 * composition locals.
 */
package app.logging

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy
import coroutines.Continuation
import definition.Definition
import androidx.media3.common.util.ListenerSet
import di.instance.InstanceFactory
import module.Module
import node.UiNode
import registry.Registry
import values.TextValue

class ReleaseCallback(priority: Int, shortLength: Long, format: PlaybackListener.PositionInfo) : ListenerSet.Event<Any?> {

    /**
     * The cast fails for a null listener or one that is not a PlaybackListener.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).onPauseRequested()
    }

    companion object {

        @JvmStatic
        fun awaitMainPointerEvent(scope: PointerEventScope, continuation: Continuation): Any? {
            // Suspends until the next pointer event reaches the Main pass, after any Initial-pass
            // handlers have seen it.
            return scope.awaitPointerEvent(PointerEventPass.Main, continuation)
        }

        @JvmStatic
        fun concat(capacity: Int, first: String?, firstNumber: Int, second: String?, secondNumber: Int): String {
            // capacity only presizes the builder; null strings come out as "null". Example:
            // capacity 8, "a", 1, "b", 2 gives "a1b2".
            return StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString()
        }

        @JvmStatic
        fun appendClassName(type: Class<*>, builder: StringBuilder): String {
            builder.append(kotlin.jvm.internal.N_2.a(type).u())
            return builder.toString()
        }

        @JvmStatic
        fun appendValue(text: String, value: TextValue?): String {
            // A null value is appended as "null".
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun createFactory(module: Module, definition: Definition, callback: (Any?) -> Any?): InstanceFactory<Any?> {
            // The factory is registered together with callback before it is returned, so callers
            // get an already-registered instance.
            val factory = InstanceFactory<Any?>(module, definition)
            Registry.register(factory, callback)
            return factory
        }

        @JvmStatic
        fun updateLayoutNode(
            composer: Composer,
            measurePolicy: MeasurePolicy,
            setMeasurePolicy: UiNode.Setters.SetMeasurePolicy,
            localsComposer: Composer,
            locals: CompositionLocalMap,
            setLocals: UiNode.Setters.SetCompositionLocals
        ): Boolean {
            // The measure policy is applied through composer and the locals through
            // localsComposer, which may be a different composer; the result reports whether
            // composer is inserting.
            Updater.set(composer, measurePolicy, setMeasurePolicy)
            Updater.set(localsComposer, locals, setLocals)
            return composer.isInserting()
        }
    }

}
