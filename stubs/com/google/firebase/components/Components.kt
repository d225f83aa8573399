// Plain stand-in for Firebase's component registry types (firebase-components, not served here); only what the merged dispatcher cases call.
package com.google.firebase.components

/** Gives a component factory the components it depends on. */
interface ComponentContainer

/** Builds one component from the container. */
fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}

/** A type with a qualifier annotation. */
class Qualified<T>(val qualifier: Class<out Annotation>, val type: Class<T>)
