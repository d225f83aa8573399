/*
 * Turns a flow of nullable stored integers into a flow of ThemeMode. Collecting it collects the
 * upstream through a wrapping collector that converts each value and forwards it downstream.
 */
package app.account.viewmodel

import app.theme.ThemeMode
import app.core.orZeroInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeFragmentThemeFlow(private val upstream: Flow<Int?>) : Flow<ThemeMode> {
    override suspend fun collect(collector: FlowCollector<ThemeMode>) {
        upstream.collect(ComposeFragmentThemeCollector(collector))
    }

    private class ComposeFragmentThemeCollector(
        private val collector: FlowCollector<ThemeMode>
    ) : FlowCollector<Int?> {

        /**
         * Each upstream value produces exactly one downstream emission, in the same order and in
         * the collecting coroutine, with no buffering.
         */
        override suspend fun emit(value: Int?) {
            // Stored theme value: 1 is light, 2 is dark, anything else follows the system
            val mode = when (value.orZeroInt()) {
                1 -> ThemeMode.LightMode
                2 -> ThemeMode.DarkMode
                else -> ThemeMode.SystemMode
            }
            collector.emit(mode)
        }
    }
}
