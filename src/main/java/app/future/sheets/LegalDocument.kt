/*
 * Lists the legal documents, each with a short tag, an upper-case display title and an address
 * that points to its own anchor on one shared legal page.
 */
package app.future.sheets

/**
 * Legal documents with their tag, display title and web address.
 */
enum class LegalDocument(val tag: String, val value: String, val url: String) {
    /**
     * The tag differs from the constant name here, so code that matches on tag has to compare with
     * tag and not with name.
     */
    TermsOfUse(
        tag = "Terms",
        value = "TERMS OF USE",
        url = "https://exchange.example/in/legal-privacy#terms-of-use"
    ),
    /**
     * Tag and name differ here as well.
     */
    FuturesTradingPolicy(
        tag = "FuturesTrading",
        value = "FUTURES TRADING POLICY",
        url = "https://exchange.example/in/legal-privacy#futures-trading-policy"
    ),
    /**
     * Here the tag equals the constant name.
     */
    PrivacyPolicy(
        tag = "PrivacyPolicy",
        value = "PRIVACY POLICY",
        url = "https://exchange.example/in/legal-privacy#privacy-policy"
    ),
    AmlPolicy(
        tag = "AmlPolicy",
        value = "AML POLICY",
        url = "https://exchange.example/in/legal-privacy#aml-policy"
    ),
    /**
     * The tag drops the word Policy that the constant name carries.
     */
    RiskDisclosurePolicy(
        tag = "RiskDisclosure",
        value = "RISK DISCLOSURE POLICY",
        url = "https://exchange.example/in/legal-privacy#risk-disclosure"
    )
}
