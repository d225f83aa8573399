package feature.future

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.staticCompositionLocalOf
import app.image.DeferredValueFunction
import app.image.DisplayLogSupplier

object FutureStateFlows {

     /**
      * Static local: changing the provided value recomposes everything under the provider, not
      * only readers.
      */
     val kycFlow = staticCompositionLocalOf<FutureState> { DeferredValueFunction(11)() as FutureState }

     val userFlow = staticCompositionLocalOf(DisplayLogSupplier(12))

     /** Padding the futures lists put around their content; none unless a screen provides it. */
     val LocalContentPadding = staticCompositionLocalOf { PaddingValues() }


}
