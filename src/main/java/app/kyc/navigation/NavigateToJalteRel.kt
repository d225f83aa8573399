package app.kyc.navigation

/**
 * Exposes navigateToJalteRel as a parameterless callback for UI handlers.
 */
class NavigateToJalteRel(private val receiver: KycFlowNavigator) : () -> Unit {
    override fun invoke() {
        receiver.navigateToJalteRel()
    }
}
