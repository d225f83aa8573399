/*
 * Runs one of three unrelated actions on its single argument, picked by the stored case index and
 * fed by four untyped captured slots. Case 0 derives a horizontal offset from a captured point and
 * width and passes it to the argument's u method. Case 1 rechecks each captured permission, stores
 * the verdict in shared state, then calls the captured callback. Any other index forwards the
 * slots and the argument to RealmAnySetOperator.c, and a slot of the wrong type throws
 * ClassCastException on invoke.
 */
package app.chart.lightcharts

import androidx.compose.runtime.MutableState
import I0.o0_2
import I1.a_2
import Z.l_2
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import app.permission2.Permission
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnySetOperator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.types.RealmAny
import q1.b_2

/**
 * Function1 whose body, chosen by [caseIndex], works on the captured values: it places a
 * tooltip through its graphics layer, reports a permission result, or runs a Realm set operation.
 */
class ActionDispatchLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 and 1 have their own code, and any other value, negative
     * ones included, reaches the Realm call.
     */
    val caseIndex: Int
    val firstCaptured: Any?
    val secondCaptured: Any?
    val thirdCaptured: Any?
    val fourthCaptured: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstCaptured = first; secondCaptured = second; thirdCaptured = third; fourthCaptured = fourth
    }

    /**
     * Always builds case 1, with the state in the second slot and the callback in the third, the
     * order that branch's casts expect.
     */
    constructor(
        permissions: List<Permission>?,
        onPermissionResult: ((Boolean) -> Unit)?,
        context: Context?,
        areAllPermissionsGranted: MutableState<Boolean>?,
    ) {
        caseIndex = 1
        firstCaptured = permissions; thirdCaptured = onPermissionResult; fourthCaptured = context
        secondCaptured = areAllPermissionsGranted
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = firstCaptured as l_2
            val tooltipWidth = secondCaptured as MutableState
            val point = thirdCaptured as MutableState
            val rightAlight = fourthCaptured as MutableState
            val graphicsLayer = value as o0_2
            val halfCard = (tooltipWidth.value as Number).toInt() / 2
            val rawOffsetX = ((point.value as Pair<*, *>).first as Number).toInt()
            // The first matching arm wins: with halfCard 100 and 1000 from b_2.h(scope.d()), x 50
            // gives 0, x 950 gives rightAlight's value, x 500 gives 400, and a negative x gives a
            // negative shift.
            val translationX = when {
                rawOffsetX in 0..halfCard -> 0f
                rawOffsetX in (b_2.h(scope.d()) - halfCard)..b_2.h(scope.d()) -> (rightAlight.value as Number).toFloat()
                else -> (((point.value as Pair<*, *>).first as Number).toInt() - halfCard).toFloat()
            }
            graphicsLayer.u(translationX)
            Unit
        }
        1 -> {
            val permissions = firstCaptured as List<Permission>
            val areAllPermissionsGranted = secondCaptured as MutableState
            val onPermissionResult = thirdCaptured as (Boolean) -> Unit
            val context = fourthCaptured as Context

            val permissionResult = value as ActivityResult
            // all stops at the first permission that is not granted and returns true for an empty
            // list, so an empty list sets the state to true.
            if (permissions.all {
                    a_2.checkSelfPermission(
                        context,
                        it.permissionName
                    ) == PackageManager.PERMISSION_GRANTED
                }) {
                areAllPermissionsGranted.value = true
            } else {
                areAllPermissionsGranted.value = false
            }
            onPermissionResult(areAllPermissionsGranted.value as Boolean)
        }
        else -> RealmAnySetOperator.c(firstCaptured as RealmAnySetOperator, secondCaptured as UpdatePolicy, thirdCaptured as Map<*, *>, fourthCaptured as MemTrackingAllocator, value as RealmAny?)
    }
}
