package reflect.jvm.util

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import reflect.jvm.internal.ReflectionLookup

/**
 * Null when the lookup finds no property implementation. The field is resolved lazily on first
 * read.
 */
val KProperty<*>.javaField: Field?
    get() = ReflectionLookup.asPropertyImpl(this)?.javaFieldLazy?.value

/**
 * Null when the caller's member is not a Method, for example a constructor.
 */
val KFunction<*>.javaMethod: Method?
    get() = ReflectionLookup.asCallableImpl(this)?.caller?.member as? Method
