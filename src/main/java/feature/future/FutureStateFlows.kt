package feature.future

import androidx.compose.runtime.staticCompositionLocalOf
import app.image.DeferredValueFunction
import app.image.DisplayLogSupplier

object FutureStateFlows {

     /**
      * Static local: changing the provided value recomposes everything under the provider, not
      * only readers.
      */
     val kycFlow = staticCompositionLocalOf(DeferredValueFunction(11))

     val userFlow = staticCompositionLocalOf(DisplayLogSupplier(12))


}
