/*
 * Chooses what the favourites area shows from two inputs. When isFavorite is false, it shows login
 * and sign-up buttons. When it is true, it shows the favourite coin list, or an all-coins prompt
 * if favList is empty. Every click and long press goes back to the caller through the lambda
 * parameters, so the only state held here is the default list scroll state.
 */
package coin.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralrevik.core.db.objects.ZInstantCoin
import app.banner.ActionButton
import app.account.loginButtons as LoginButtons
import ralrevik.application.R

/**
 * listState defaults to a state remembered at this call site, so the scroll position survives
 * recomposition. Pass one in to keep or control scrolling from outside.
 */
@Composable
fun FavoriteCoinsSection(
    isFavorite: Boolean,
    favList: List<ZInstantCoin>,
    onItemClick: (ZInstantCoin) -> Unit,
    onLogin: () -> Unit,
    onSignUp: () -> Unit,
    onAllCoinClick: () -> Unit,
    onLongPress: (ZInstantCoin) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // isFavorite is checked before favList, so even a non-empty list stays hidden while
        // isFavorite is false.
        if (isFavorite) {
            if (favList.isEmpty()) {
                // No favourites yet: offer a way to browse all coins.
                AllCoinsButton(onClick = onAllCoinClick, modifier = Modifier.align(Alignment.Center))
            } else {
                // Show the coin list when favorites are available.
                CoinList(
                    list = favList,
                    onItemClick = onItemClick,
                    onLongPress = onLongPress,
                    lazyListState = listState
                )
            }
        } else {
            // align is only reachable inside the Box scope, which is why centring is applied here
            // rather than by the caller.
            LoginButtons(onLoginClick = onLogin, onSignUpClick = onSignUp, modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun AllCoinsButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier sizes this wrapper, while ActionButton gets a fresh Modifier centred
    // within it, so caller modifiers are not applied twice.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Use ActionButton to display the "All Coins" option
        ActionButton(
            labelRes = R.drawable.ic_zpb_all_coins,
            title = stringResource(R.string.error_dashboard_heading),
            subtitle = stringResource(R.string.empty_instant_coins),
            contentDescription = null,
            hint = stringResource(R.string.btn_all_coins),
            secondaryClick = {},
            primaryClick = onClick,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
