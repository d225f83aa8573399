package app.kyc.navigation

/**
 * The activity-level exits of the KYC graph (implemented by KycMainActivity). The route
 * callbacks name them after their destinations; each maps onto one activity action.
 */
interface KycFlowNavigator {
    fun navigateToMain()

    fun closeScreen()

    fun openBankWebView()

    fun openSupport()

    fun navigateUp() = closeScreen()

    fun navigateToBank() = openBankWebView()

    fun navigateToSupport() = openSupport()

    /** Quick trade (JalteRel) lives in the main screen. */
    fun navigateToJalteRel() = navigateToMain()
}
