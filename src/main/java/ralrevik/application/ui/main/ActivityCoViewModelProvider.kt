package ralrevik.application.ui.main

import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import app.main.ComposeHelperViewModel

/**
 * Resolves ComposeHelperViewModel against this activity's ViewModelStore, so repeated calls return
 * the stored instance.
 */
class ActivityCoViewModelProvider(private val activity: ComponentActivity) : Function0<Any> {
    override fun invoke(): Any = activity.run { kn.a_2.b(ComposeHelperViewModel::class, viewModelStore, defaultViewModelCreationExtras, gn.a_2.a(activity)) }
}
