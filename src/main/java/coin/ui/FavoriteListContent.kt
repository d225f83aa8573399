/*
 * Stores every argument of a FavoriteCoinsScreen.FavoriteCoinsSection call as a function of a
 * Composer and an Int, so the same section can be composed again later with the same inputs. The
 * file-level suppression allows the call to updateChangedFlags, which Compose does not expose
 * publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package coin.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class FavoriteListContent(
    val isFavorite: Boolean,
    val favList: List<*>,
    val onItemClick: Function1<*, Unit>,
    val onLogin: () -> Unit,
    val onSignUp: () -> Unit,
    val onAllCoinClick: () -> Unit,
    val onLongPress: Function1<*, Unit>,
    val modifier: Modifier?,
    val listStateParam: LazyListState?,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags argument is not used. Instead, the stored changed value has its lowest
     * bit set and goes through updateChangedFlags, while changed1 is passed on unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        FavoriteCoinsScreen.FavoriteCoinsSection(
            isFavorite,
            favList,
            onItemClick,
            onLogin,
            onSignUp,
            onAllCoinClick,
            onLongPress,
            modifier,
            listStateParam,
            composer,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
