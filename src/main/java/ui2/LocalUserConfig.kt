package ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import feature.future.FutureStateFlows

/** The futures screens' user config: the one FuturesApp provides inside its FutureState. */
object LocalUserConfig {
    val current: UserConfig
        @Composable @ReadOnlyComposable get() = FutureStateFlows.kycFlow.current.userConfig
}
