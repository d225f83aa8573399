/*
 * Marker type for WalletState.mainAction; WalletSheetsAction implements it.
 */
package wallet.master

sealed interface WalletAction
