/*
 * Computes the JVM erasure of a classifier or type. A class erases to itself, and a type parameter
 * erases to the erasure of one of its upper bounds, recursing until a class is reached. Bounds are
 * read through kotlin-reflect internal descriptors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect.jvm.util

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

val KClassifier.erasure: KClass<*>
    get() {
        if (this is KClass<*>) {
            return this
        }
        if (this !is KTypeParameter) {
            throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
        }
        val bounds = upperBounds
        // Prefers the first bound that is a class rather than an interface or annotation
        val upperBound = bounds.firstOrNull { bound ->
            val descriptor = (bound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
            descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
        } ?: bounds.firstOrNull()
        // A type parameter with no bounds erases to Any.
        return upperBound?.erasure ?: Any::class
    }

val KType.erasure: KClass<*>
    get() = classifier?.erasure ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
