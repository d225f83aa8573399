/*
 * Opens the allTransactions destination through the navigator's NavController when invoked.
 */
package app.navigation2

class NavigateToTransactionReference(private val receiver: CryptoPackNavigator) : () -> Unit {
  override fun invoke(): Unit {
    receiver.navController.navigate("allTransactions")
  }
}
