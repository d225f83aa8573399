package app.image

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.pushbase.internal.fragments.DatePickerFragment
import com.moengage.pushbase.internal.fragments.TimePickerFragment
import locals.BooleanConfig
import network.HttpClientConfigBlock

/**
 * The result depends only on caseIndex. Indexes 9, 10, 11 and any unlisted value give Unit.
 */
internal class DeferredValueFunction(private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> "InApp_8.2.0_ViewEngine createPrimaryContainer() : creation completed."

        1 -> "InApp_8.2.0_ViewEngine setPrimaryContainerDimensions() : will set dimensions"

        2 -> "InApp_8.2.0_ViewEngine loadBitmap() : will load bitmap in ImageView."

        3 -> " toJson()"

        4 -> DatePickerFragment.P0()

        5 -> TimePickerFragment.L0()

        6 -> {
            // Lazily creates the shared analytics instance, guarded by a lock
            if (A8.a_2.a == null) {
                synchronized(A8.a_2.b) {
                    // The second null check stops two threads that both passed the outer check
                    // from each creating an instance.
                    if (A8.a_2.a == null) {
                        val app = u8.g_2.f()
                        app.b()
                        A8.a_2.a = FirebaseAnalytics.getInstance(app.a)
                    }
                }
            }
            // Non-null here, because every path above leaves it set.
            A8.a_2.a!!
        }

        7 -> Oi.j_2.a(io.ktor.client.engine.cio.a_2.a, HttpClientConfigBlock(5))

        8 -> BooleanConfig(true)

        12 -> PaddingValues(0f.dp, 0f.dp)

        else -> Unit
    }
}
