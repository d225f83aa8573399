/*
 * Holds one question and its answer text; either may be null.
 */
package ralrevik.application.data.models

class EarningsFAQModels(
    var faqQuestion: String?,
    var faqAnswer: String?
)
