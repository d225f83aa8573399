package app.coin.ui

import app.settings.DisplaySettings
import app.theme2.Style
import app.theme2.Typography

/** How TransactionCard shows its amount: approximate ("~") or exact. */
internal val DisplaySettings.amountDisplay: Boolean get() = isApproximate

/** The style's text styles, as TransactionCard reads them (textTokens.amount). */
internal val Style.textTokens: Typography get() = typography
