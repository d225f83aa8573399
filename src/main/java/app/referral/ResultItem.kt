package app.referral

/** One search result card: the question shown in the header and the answer shown when expanded. */
data class ResultItem(val question: String, val answer: String)
