/*
 * Restart lambda for the screen-level pager call. It captures every argument of CryptoPackPager
 * plus the changed word. On each invocation it builds a composable lambda that calls the pager
 * positionally and runs it with the supplied composer. Because the states and callbacks are held
 * as fields, the same call can be repeated with identical inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cyravio.listing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.synenia.CryptoPackUiData
import app.synenia.MyPackUiData
import com.ralrevik.cyravio.listing.state.AllPackUiState
import com.ralrevik.cyravio.listing.state.MyPackUiState

internal class ListingScreenLambda(
    private val allPackState: AllPackUiState,
    private val myPackState: MyPackUiState,
    private val loggedIn: Boolean,
    private val onLoginClick: () -> Unit,
    private val onSignUpClick: () -> Unit,
    private val onRetryAllPack: () -> Unit,
    private val onRetryMyPack: () -> Unit,
    private val onValueCardClick: () -> Unit,
    private val navigateToDetail: (CryptoPackUiData) -> Unit,
    private val navigateToOrder: (MyPackUiData) -> Unit,
    private val onViewAllPack: () -> Unit,
    private val navigateToTransactions: () -> Unit,
    private val pagerState: PagerState,
    private val allPackListState: LazyListState,
    private val myPackListState: LazyListState,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int,
    private val lastFlags: Int,
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, value: Int) {
        // A new lambda is created on every invoke, reading the fields. Its sixteen arguments must
        // stay in the order of CryptoPackPager's parameters, since none are named.
        val content: @Composable () -> Unit = { CryptoPackPager(
            allPackState,
            myPackState,
            loggedIn,
            onLoginClick,
            onSignUpClick,
            onRetryAllPack,
            onRetryMyPack,
            onValueCardClick,
            navigateToDetail,
            navigateToOrder,
            onViewAllPack,
            navigateToTransactions,
            pagerState,
            allPackListState,
            myPackListState,
            modifier,
        ) }
        // A parameterless @Composable lambda is called here through the (Composer, Int) function
        // type, which is the runtime shape composable lambdas take. The flags passed are
        // changedBits with the lowest bit set, so 4 becomes 5.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedBits or 1))
    }
}
