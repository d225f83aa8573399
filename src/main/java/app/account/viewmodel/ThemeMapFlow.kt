/*
 * Maps stored theme integers to ThemeMode as a Flow. collect wraps the downstream collector in
 * ThemeMapCollector and collects the upstream through it.
 */
package app.account.viewmodel

import app.theme.ThemeMode
import app.core.orZeroInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeMapFlow(private val upstream: Flow<Int?>) : Flow<ThemeMode> {
    override suspend fun collect(collector: FlowCollector<ThemeMode>) {
        upstream.collect(ThemeMapCollector(collector))
    }

    private class ThemeMapCollector(
        private val collector: FlowCollector<ThemeMode>
    ) : FlowCollector<Int?> {

        /**
         * Conversion happens per value at emit time, so one input gives one ThemeMode. For
         * example, 2 emits DarkMode and 7 emits SystemMode.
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
