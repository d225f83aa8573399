package app.money

/**
 * A money amount already rounded to text, with thousands separators when [grouping] is true
 * (as formatting.NumberFormatter gives them); its decimals are kept. Text that is not a number
 * comes back as it is.
 */
fun formatMoney(amount: String, grouping: Boolean): String =
    formatting.NumberFormatter.formatNumber(amount, amount.substringAfter('.', "").length, grouping) ?: amount
