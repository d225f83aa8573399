// Stand-in for Realm Kotlin's @PrimaryKey (not served).
package io.realm.kotlin.types.annotations

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
