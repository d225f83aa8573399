/*
 * Runs one of several unrelated single-argument actions picked by the kind fixed at construction.
 * Kinds 1 to 4 hand the cast argument to one method, kind 5 derives a result from a d_2, and kind
 * 6 and all other kinds work on an ae.t_2, either setting its flags or adding labelled
 * current-user values.
 */
package ui.textfield

import android.os.Build
import Fk.d_2
import io.realm.kotlin.mongodb.internal.ApiKeyAuthImpl
import io.realm.kotlin.mongodb.internal.EmailPasswordAuthImpl
import io.realm.kotlin.mongodb.internal.HttpClientCacheJVM
import io.realm.kotlin.mongodb.internal.UserImpl
import app.serialization.g_2
import app.serialization.o_2
import app.serialization2.a_2
import nm.s0_2
import sm.B_2
import ralrevik.application.utils.Utils

/**
 * Holds several unrelated single-argument lambdas in one class; [kind] picks which one runs.
 */
class ActionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            // Each cast throws ClassCastException if the argument has another type, so a caller
            // must pass the type its kind expects.
            1 -> ApiKeyAuthImpl.c(p1 as Unit)
            2 -> EmailPasswordAuthImpl.g(p1 as Unit)
            3 -> HttpClientCacheJVM.a(p1 as B_2.a_2)
            4 -> UserImpl.g(p1 as Unit)
            5 -> {
                val type = p1 as d_2
                // g_2 is built only when o_2.c gives null and s0_2.d accepts the type; if neither
                // yields a value, the branch returns null without calling a_2.c.
                val serializer = o_2.c(type) ?: if (s0_2.d(type)) g_2(type) else null
                if (serializer != null) a_2.c(serializer) else null
            }
            6 -> {
                val event = p1 as ae.t_2
                event.c = false
                event.d = false
                event.e = true
                Unit
            }
            else -> {
                // Reached by every kind outside 0 to 6, including negative ones.
                val event = p1 as ae.t_2
                event.c(
                    Utils.getUser().name.toString(),
                    "Name"
                )
                // replace removes every plus sign, so "+4412345" is sent as "4412345".
                val e164Format = Utils.getUser().e164Format
                event.c(
                    e164Format?.replace("+", "").toString(),
                    "phone-number"
                )
                event.c(Utils.getUser().email.toString(), "Email")
                event.c(Utils.getUser().country.toString(), "select-country")
                event.c("Android", "platform")
                event.c(Build.MANUFACTURER + " " + Build.MODEL, "device_identity")
                Unit
            }
        }
    }
}
