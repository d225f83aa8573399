/*
 * Reports whether a property's backing field and getter, plus the setter for a mutable property,
 * are all marked accessible.
 */
package reflect.jvm.util

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

val KProperty<*>.isAccessible: Boolean
    get() {
        if (this is KMutableProperty<*>) {
            val field = javaField
            // Comparing with != false lets a missing (null) member pass; only an existing,
            // inaccessible member yields false.
            if (field?.isAccessible != false) {
                val javaGetter = getter.javaMethod
                if (javaGetter?.isAccessible != false) {
                    val javaSetter = setter.javaMethod
                    if (javaSetter?.isAccessible != false) {
                        return true
                    }
                }
            }
        } else {
            val field = javaField
            if (field?.isAccessible != false) {
                val javaGetter = getter.javaMethod
                if (javaGetter?.isAccessible != false) {
                    return true
                }
            }
        }
        return false
    }
