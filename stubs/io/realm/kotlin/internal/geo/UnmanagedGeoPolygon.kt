// Plain stand-in for Realm Kotlin's internal geo polygon (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.internal.geo

class UnmanagedGeoPolygon {
    companion object {
        @JvmStatic
        fun b(polygon: UnmanagedGeoPolygon, points: List<*>): Any? = points
    }
}
