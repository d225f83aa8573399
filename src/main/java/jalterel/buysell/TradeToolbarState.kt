package jalterel.buysell

import com.ralrevik.core.db.objects.ZInstantCoin

// The form's state under the names the first commit's TradeToolbar and FavoriteIconButton read: the toolbar's history
// action and favourite show for a signed-in user, and the favourite once the coin and its status have loaded.
internal val QtBuySellUiState.showToolbarActions: Boolean get() = isActiveSession
internal val QtBuySellUiState.isFavorite: Boolean? get() = isCoinFavourite
internal val QtBuySellUiState.favoriteInfo: ZInstantCoin? get() = pairInfo

/**
 * FavoriteIconButton's click (kind 2, the only one): online, the favourite's toggle (onFavoriteClick); offline, the
 * form's no-internet sheet, as the form's other server actions do.
 */
internal class ActionLambda(
    private val tradeState: QtBuySellUiState,
    private val screenState: QtBuySellScreenState,
    private val onFavoriteClick: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (tradeState.isOnline) onFavoriteClick() else screenState.toggleInternetSheet(true)
    }
}
