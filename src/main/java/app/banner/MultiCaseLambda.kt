/*
 * Implements a one-argument function whose action is picked by the integer given at construction.
 * invoke casts its argument to the type the chosen branch expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.setup.EventPayload
import io.realm.kotlin.mongodb.internal.ApiKeyAuthImpl
import io.realm.kotlin.mongodb.internal.AppImpl
import io.realm.kotlin.mongodb.internal.EmailPasswordAuthImpl
import io.realm.kotlin.mongodb.internal.HttpClientCacheJVM
import kotlin.reflect.KClass

// Single function object whose behaviour is chosen by the variant it was created with.
class MultiCaseLambda(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (variant) {
        0 -> androidx.compose.foundation.layout.a_2.f(arg as Modifier)
        1 -> (arg as Modifier).padding(4.dp)
        2 -> ApiKeyAuthImpl.d(arg as Unit)
        3 -> AppImpl.a(arg as Unit)
        4 -> EmailPasswordAuthImpl.c(arg as Unit)
        5 -> HttpClientCacheJVM.b(arg as Si.c_2)
        6 -> {
            val kClass = arg as KClass<*>
            // The first lookup is tried first; only when it returns null and the check passes is
            // the second one used, otherwise the result is null.
            jm.o_2.c(kClass) ?: if (nm.s0_2.d(kClass)) jm.g_2(kClass) else null
        }
        7 -> Unit
        8 -> {
            // Variant 8 and every unlisted value set the same three flags on the payload and
            // return Unit.
            val payload = arg as EventPayload
            payload.sticky = false
            payload.persistent = false
            payload.broadcast = true
            Unit
        }
        else -> {
            val payload = arg as EventPayload
            payload.sticky = false
            payload.persistent = false
            payload.broadcast = true
            Unit
        }
    }
}
