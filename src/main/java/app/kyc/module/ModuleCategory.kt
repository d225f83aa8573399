/*
 * Maps module names, ignoring case, to one of three categories; any unrecognised name gives null.
 */
package app.kyc.module

enum class ModuleCategory {
    PAN,
    Address,
    Selfie;

    companion object {
        fun parse(name: String): ModuleCategory? {
            // Lowercasing first lets "MODULE_POA_OCR" match too, and several names share each of
            // the PAN and Address categories.
            return when (name.lowercase()) {
                "module_poi_ocr", "module_pan_capture_result" -> PAN
                "module_initial_consent_form", "module_poa_ocr", "module_poa_capture_result" -> Address
                "module_liveness" -> Selfie
                else -> null
            }
        }
    }
}
