/*
 * Builds the onLogout log prefix from the controller's tag when invoked.
 */
package pelrotro

internal class OnLogoutLog(private val pelroTroController: PelroTroController) : Function0<String> {
    override fun invoke(): String = "${pelroTroController.tag} onLogout() : "
}
