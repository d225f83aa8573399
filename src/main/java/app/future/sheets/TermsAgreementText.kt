/*
 * Builds one fixed agreement sentence naming five legal documents. Each name is appended in the
 * same semibold colored style and wrapped in a string annotation. The annotation uses the
 * document's tag as both tag and value, so getStringAnnotations with that tag returns the range of
 * that name.
 */
package app.future.sheets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

object TermsAgreementText {
    val TermsText = buildAnnotatedString {
        append("I confirm that I have read and understood the ")

        // Terms of Use
        val tol = LegalDocument.TermsOfUse
        // The annotation covers only the characters appended before the matching pop(), which is
        // the document name without the surrounding commas or words.
        pushStringAnnotation(tag = tol.tag, annotation = tol.tag)
        withStyle(SpanStyle(color = Color(0xFF5D7BFE), fontWeight = FontWeight.SemiBold)) {
            append(tol.value)
        }
        pop()

        append(", ")

        // Futures Trading Policy
        val ftp = LegalDocument.FuturesTradingPolicy
        pushStringAnnotation(tag = ftp.tag, annotation = ftp.tag)
        withStyle(SpanStyle(color = Color(0xFF5D7BFE), fontWeight = FontWeight.SemiBold)) {
            append(ftp.value)
        }
        pop()

        append(", ")

        // Privacy Policy
        val pp = LegalDocument.PrivacyPolicy
        pushStringAnnotation(tag = pp.tag, annotation = pp.tag)
        withStyle(SpanStyle(color = Color(0xFF5D7BFE), fontWeight = FontWeight.SemiBold)) {
            append(pp.value)
        }
        pop()

        append(", ")

        // AML Policy
        val aml = LegalDocument.AmlPolicy
        pushStringAnnotation(tag = aml.tag, annotation = aml.tag)
        withStyle(SpanStyle(color = Color(0xFF5D7BFE), fontWeight = FontWeight.SemiBold)) {
            append(aml.value)
        }
        pop()

        // The first four names are joined with ", " and the last one with " and the ", so the
        // result reads as a single list.
        append(" and the ")

        // Risk Disclosure Policy
        val rdp = LegalDocument.RiskDisclosurePolicy
        pushStringAnnotation(tag = rdp.tag, annotation = rdp.tag)
        withStyle(SpanStyle(color = Color(0xFF5D7BFE), fontWeight = FontWeight.SemiBold)) {
            append(rdp.value)
        }
        pop()

        append(" and I agree to be bound by them.")
    }
}
