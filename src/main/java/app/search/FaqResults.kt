package app.search

import app.referral.ResultItem
import referralmodel.ReferralDetails

/** The referral FAQs as search result cards: the title is the question and the description the answer. */
val ReferralDetails.items: List<ResultItem>
    get() = referralFaqs.map { ResultItem(it.title, it.description) }
