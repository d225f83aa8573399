/*
 * The two legal documents a screen can request, policy and terms.
 */
package app.aboutus

enum class LegalDocument {
    Policy,
    Terms,
}
