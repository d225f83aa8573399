package app.navigation2

import kotlin.jvm.functions.Function0

class NavigateToTransactionReference(receiver: CryptoPackNavigator) :
    kotlin.jvm.internal.p_2(0, receiver, CryptoPackNavigator::class.java, "navigateToTransaction",
        "navigateToTransaction()V", 0), Function0<Unit> {
  /**
   * Navigates to the "allTransactions" route, which must match the route registered in
   * DispatchLambda.
   */
  override fun invoke(): Unit {
    androidx.navigation.e_2.n((receiver as CryptoPackNavigator).navController, "allTransactions",
        null, 6)
    return Unit
  }
}
