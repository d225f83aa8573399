package app.viewmodel2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.Composable

/**
 * The owner's default [CreationExtras], or [CreationExtras.Empty] if it has none.
 */
@Composable
fun currentCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras =
        when (viewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory ->
                        viewModelStoreOwner.defaultViewModelCreationExtras
                else ->
                        CreationExtras.Empty
        }
