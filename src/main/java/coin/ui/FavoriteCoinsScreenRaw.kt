package coin.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue
import com.ralrevik.core.db.objects.ZInstantCoin

/**
 * Raw (Composer-taking) entry to [coin.ui.FavoriteCoinsSection], as FavoriteListContent calls it: a
 * null modifier or list state takes the section's default; the flags are not used.
 */
object FavoriteCoinsScreen {
    @Suppress("UNCHECKED_CAST")
    fun FavoriteCoinsSection(
        isFavorite: Boolean, favList: List<*>, onItemClick: Function1<*, Unit>, onLogin: () -> Unit,
        onSignUp: () -> Unit, onAllCoinClick: () -> Unit, onLongPress: Function1<*, Unit>, modifier: Modifier?,
        listState: LazyListState?, composer: Composer, changed: Int, defaults: Int
    ): Unit = composeValue<Unit>(composer) {
        coin.ui.FavoriteCoinsSection(
            isFavorite, favList as List<ZInstantCoin>, onItemClick as (ZInstantCoin) -> Unit, onLogin, onSignUp,
            onAllCoinClick, onLongPress as (ZInstantCoin) -> Unit, modifier ?: Modifier, listState ?: rememberLazyListState()
        )
    }
}
