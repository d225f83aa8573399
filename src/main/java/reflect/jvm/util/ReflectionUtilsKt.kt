/*
 * Maps Kotlin properties and functions to their Java Field and Method through kotlin-reflect
 * internals, yielding null when no such member is found.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect.jvm.util

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

val KProperty<*>.javaField: Field?
    get() = asKPropertyImpl()?.javaField

val KFunction<*>.javaMethod: Method?
    get() = asKCallableImpl()?.caller?.member as? Method
