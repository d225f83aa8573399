package feature.future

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


}
