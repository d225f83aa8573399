// Plain stand-in for MoEngage's internal per-instance inbox state (not served here); only what the merged dispatcher cases call.
package inbox.ui2

internal class CurrencySheetRestart
