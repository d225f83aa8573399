/*
 * Creates view models by resolving kClass with qualifier from a Koin scope instead of
 * instantiating modelClass. Parameters are built from parametersFactory together with the
 * CreationExtras.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelFactory(
    private val kClass: kotlin.reflect.KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parametersFactory: (() -> ParametersHolder)?
) :  ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val params = org.koin.androidx.viewmodel.parameter.AndroidParametersHolder(parametersFactory, extras)
        @Suppress("UNCHECKED_CAST")
        return scope.get<Any>(kClass, qualifier) { params } as T

    }

    /**
     * The single-argument form has no extras to build parameters from, so it throws
     * UnsupportedOperationException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
