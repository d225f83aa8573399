/*
 * Supplies a fixed module-initialisation log message, visible only in this file.
 */
package pelrotro

private object InitialiseModuleLog : Function0<String> {
    override fun invoke(): String {
        return "PelroTro_5.0.1_PelroTroModuleManager initialiseModule() : Initialising Push Amp module"
    }
}
