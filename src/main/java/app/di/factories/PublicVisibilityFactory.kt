/*
 * Dispatches on id to one of three bodies. Id 0 is a Koin definition that builds the public
 * VisibilityData with a Logger3. Id 1 only checks that both arguments are Double. Any other id
 * returns the id of a MyPackUiData.
 */
package app.di.factories

import app.callbacks.VisibilityData
import app.synenia.MyPackUiData
import logging.Logger3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Runs one of several merged two-argument function bodies, picked by [id]. */
class PublicVisibilityFactory(val id: Int) : (Any?, Any?) -> Any? {

    /**
     * Each branch casts before using its arguments, so wrong or null arguments throw
     * ClassCastException or NullPointerException. In the else branch, the Int first argument is
     * checked and then ignored.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (id) {
            0 -> {
                val scope2 = obj as Scope
                val definitionParameters = obj2 as ParametersHolder
                return VisibilityData("Public", scope2.get<Logger3>(Logger3::class, null, null))
            }
            1 -> {
                obj as Double
                obj2 as Double
                return Unit
            }
            else -> {
                obj as Int
                val myPackUiData = obj2 as MyPackUiData
                return myPackUiData.id
            }
        }
    }
}
