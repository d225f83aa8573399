/*
 * MultiLambda is a single-argument function whose branch is fixed by the integer kind given at
 * construction. Each call casts the argument to the type its branch expects, so passing the wrong
 * type for a kind throws ClassCastException. Branches either return a value or return Unit after
 * doing their work. Kinds 12, 13 and the fallback all fill an EventPayload with fields.
 */
package jalterel.listing

import androidx.compose.foundation.layout.fillMaxSize
import android.os.Build
import app.prefs.PreferenceStore
import app.setup.EventPayload
import app.ui2.FilterItem
import com.ralrevik.core.db.objects.ZCoinCategory
import io.realm.kotlin.internal.geo.UnmanagedGeoPolygon
import io.realm.kotlin.mongodb.internal.EmailPasswordAuthImpl
import io.realm.kotlin.types.geo.GeoPoint
import jsonarray.ArrayLambdas
import jsonobject.ObjectLambdas
import literal.LiteralLambdas
import nullvalue.NullLambdas
import primitive.PrimitiveLambdas
import ralrevik.application.utils.Utils

/** Single-argument function whose behaviour is selected by [kind]. */
class MultiLambda(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> with(p as ZCoinCategory) { categoryName + categoryID }
        // navArgument { ... } configuration
        1 -> {
            (p as androidx.navigation.c_2).a(androidx.navigation.NavType.StringType)
            // Yields Unit whatever the call above returns.
            Unit
        }
        2 -> (p as androidx.compose.ui.Modifier).fillMaxSize()
        3 -> androidx.compose.animation.c_2.a(p as androidx.compose.ui.Modifier, U.w0_2(800))
        4 -> (p as FilterItem).title
        // Returns the argument unchanged, typed as Int.
        5 -> p as Int
        6 -> androidx.compose.foundation.layout.a_2.f(p as androidx.compose.ui.Modifier)
        7 -> {
            // Only checks the argument's type; the result is Unit.
            p as e1.x_2
            Unit
        }

        8 -> UnmanagedGeoPolygon.a(p as GeoPoint)
        9 -> EmailPasswordAuthImpl.f(p as Unit)
        10 -> EmailPasswordAuthImpl.d(p as Unit)
        // Element descriptors for the JSON element kinds
        11 -> with(p as lm.a_2) {
            // Registers five named entries on the same receiver, each paired with a lambda object
            // built with its own kind number.
            lm.a_2.a(this, "JsonPrimitive", om.m_2(PrimitiveLambdas(7)))
            lm.a_2.a(this, "JsonNull", om.m_2(NullLambdas(2)))
            lm.a_2.a(this, "JsonLiteral", om.m_2(LiteralLambdas(6)))
            lm.a_2.a(this, "JsonObject", om.m_2(ObjectLambdas(6)))
            lm.a_2.a(this, "JsonArray", om.m_2(ArrayLambdas(13)))
            Unit
        }

        12 -> (p as EventPayload).run {
            addField(Utils.getUserFromPrefs().name.toString(), "Name")
            // The stored user is read again for each field. A number like "+4412" becomes "4412";
            // a null e164Format gives the text "null" through toString.
            addField(Utils.getUserFromPrefs().e164Format?.replace("+", "").toString(), "phone-number")
            addField(Utils.getUserFromPrefs().email.toString(), "Email")
            addField(Utils.getUserFromPrefs().country.toString(), "select-country")
            addField("Android", "platform")
            addField("${Build.MANUFACTURER} ${Build.MODEL}", "device_identity")
        }

        13 -> (p as EventPayload).run {
            addField("deposit", "menu_item")
            ga4Enabled = true
            allPlatforms = false
        }

        else -> (p as EventPayload).run {
            // Any kind outside 0 to 13, negatives included, lands here.
            addField(PreferenceStore.getPreferences("PublicGuid"), "guid")
        }
    }

}
