/*
 * Callback that calls navigate on the receiver's navController with the fixed KycDocumentDetail
 * route.
 */
package app.kyc.navigation

class NavigateToDocDetail(private val receiver: KycNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navController.navigate(KycRoute.KycDocumentDetail.route)
    }
}
