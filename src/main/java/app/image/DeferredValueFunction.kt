/*
 * Returns a value chosen by a fixed case number on each call: log messages, picker helpers, the
 * Firebase analytics instance, a Ktor client on the CIO engine, a visibility flag or zero padding.
 * Cases 9 to 11 and any other unlisted number return Unit.
 */
package app.image

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.pushbase.internal.fragments.DatePickerFragment
import com.moengage.pushbase.internal.fragments.TimePickerFragment
import app.callbacks.LambdaDispatcher
import app.ui.animation.VisibleFlag
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.cio.CIOEngineConfig

internal class DeferredValueFunction(private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> "InApp_8.2.0_ViewEngine createPrimaryContainer() : creation completed."

        1 -> "InApp_8.2.0_ViewEngine setPrimaryContainerDimensions() : will set dimensions"

        2 -> "InApp_8.2.0_ViewEngine loadBitmap() : will load bitmap in ImageView."

        3 -> " toJson()"

        4 -> DatePickerFragment.P0()

        5 -> TimePickerFragment.L0()

        6 -> {
            // Lazily creates the shared analytics instance (Firebase.analytics).
            Firebase.analytics
        }

        // Builds a new HttpClient on every call; the cast lets the LambdaDispatcher instance act
        // as the CIO engine's configuration block.
        7 -> @Suppress("UNCHECKED_CAST") HttpClient(CIO, LambdaDispatcher(5) as HttpClientConfig<CIOEngineConfig>.() -> Unit)

        8 -> VisibleFlag(true)

        12 -> PaddingValues(0f.dp, 0f.dp)

        else -> Unit
    }
}
