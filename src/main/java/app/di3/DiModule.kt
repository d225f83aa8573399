/*
 * Declares the Koin module for the statement feature and two definition functions.
 * ServiceDefinition resolves MainApiClient from the scope to build StatementApiImpl.
 * PairDefinition resolves StatementApi and StatementMapper to build StatementRepoImpl. Those types
 * must therefore be defined in the same Koin graph, or get throws when a definition runs.
 */
package app.di3

import api2.MainApiClient
import app.setup.SwitchLambda
import app.statement.mapper.StatementMapper
import app.statement.repository.StatementRepoImpl
import kotlin.jvm.internal.Reflection
import statement.api.StatementApi
import statement.api.StatementApiImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module

object DiModule {

    /**
     * false is Koin's createdAtStart flag, so these definitions are not created eagerly; the
     * module body is SwitchLambda(9) invoked with the module as receiver.
     */
    val statementModule: Module = org.koin.dsl.module(false) { SwitchLambda(9).invoke(this) }

    class ServiceDefinition : Function2<Scope, ParametersHolder, StatementApiImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder): StatementApiImpl {
            val it = p1
            // get is called with no qualifier and no parameters.
            return StatementApiImpl(
                it.get<MainApiClient>(Reflection.getOrCreateKotlinClass(MainApiClient::class.java), null, null) as MainApiClient
            )
        }
    }

    class PairDefinition : Function2<Scope, ParametersHolder, StatementRepoImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder): StatementRepoImpl {
            val it = p1
            return StatementRepoImpl(
                api = it.get<StatementApi>(Reflection.getOrCreateKotlinClass(StatementApi::class.java), null, null) as StatementApi,
                mapper = it.get<StatementMapper>(Reflection.getOrCreateKotlinClass(StatementMapper::class.java), null, null) as StatementMapper
            )
        }
    }
}
