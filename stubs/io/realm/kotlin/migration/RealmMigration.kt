// Plain stand-in for Realm Kotlin's migration type (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.migration

interface RealmMigration
