// Plain stand-in for Realm Kotlin's schema metadata (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.internal.schema

import io.realm.kotlin.internal.interop.PropertyKey

/** A property of a Realm class, by name. */
interface PropertyMetadata {
    val name: String
}

/** Metadata of a Realm class; looks up a property by its key. */
interface ClassMetadata {
    operator fun get(propertyKey: PropertyKey): PropertyMetadata?
}
