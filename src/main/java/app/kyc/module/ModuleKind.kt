/*
 * Maps module names, ignoring case, to the PAN or Selfie kind, returning null for any other name.
 */
package app.kyc.module

enum class ModuleKind {
    PAN,
    Selfie;

    companion object {
        fun parse(name: String): ModuleKind? {
            // module_initial_consent_form gives PAN here but Address in ModuleCategory.parse.
            return when (name.lowercase()) {
                "module_pan_form", "module_initial_consent_form" -> PAN
                "module_liveness" -> Selfie
                else -> null
            }
        }
    }
}
