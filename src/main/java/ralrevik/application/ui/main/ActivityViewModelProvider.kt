/*
 * Resolves MainActivityViewModel through Koin on each invoke, using the activity's view model
 * store, default creation extras and Koin scope, so it is bound to that activity's store.
 */
package ralrevik.application.ui.main

import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import app.main.MainActivityViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ActivityViewModelProvider(val activity: ComponentActivity) : Function0<Any> {
    override fun invoke(): Any = activity.run { resolveViewModel(MainActivityViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope()) }
}
