/*
 * Maps each int from upstream to one ThemeMode. Every upstream value gives exactly one emission,
 * including repeated values.
 */
package app.account.viewmodel

import app.theme.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui2.orZero

class ThemeMapFlow2(val upstream : Flow<Int?>): Flow<ThemeMode> {

    override suspend fun collect(collector: FlowCollector<ThemeMode>) {
        upstream.collect { value ->
            val theme =  when(value.orZero()){
                // 1 maps to LightMode and 2 to DarkMode. Any other result, for example 3, falls
                // through to SystemMode.
                1 -> ThemeMode.LightMode
                2 -> ThemeMode.DarkMode
                else -> ThemeMode.SystemMode
            }
            collector.emit(theme)
        }

    }



}
