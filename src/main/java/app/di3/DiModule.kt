package app.di3

import api2.MainApiClient
import app.setup.SwitchLambda
import app.statement.mapper.StatementMapper
import app.statement.repository.StatementRepoImpl
import kotlin.jvm.internal.Reflection
import statement.api.StatementApi
import statement.api.StatementApiImpl

object DiModule {

    val statementModule: vn.a_2 = Bn.b_2.k(SwitchLambda(9))

    /**
     * The API is built around the MainApiClient resolved from scope p1.
     */
    class ServiceDefinition : Function2<An.b_2, xn.a_2, StatementApiImpl> {
        override fun invoke(p1: An.b_2, p2: xn.a_2): StatementApiImpl {
            val it = p1
            // The cast throws ClassCastException if the scope resolves an object that is not a
            // MainApiClient.
            return StatementApiImpl(
                it.a(null, Reflection.a(MainApiClient::class.java), null) as MainApiClient
            )
        }
    }

    /**
     * Both dependencies are resolved by class from the same scope. Each cast throws if the result
     * has another type.
     */
    class PairDefinition : Function2<An.b_2, xn.a_2, StatementRepoImpl> {
        override fun invoke(p1: An.b_2, p2: xn.a_2): StatementRepoImpl {
            val it = p1
            return StatementRepoImpl(
                statementApi = it.a(
                    null,
                    Reflection.a(StatementApi::class.java),
                    null
                ) as StatementApi,
                mapper = it.a(
                    null,
                   Reflection.a(StatementMapper::class.java),
                    null
                ) as StatementMapper
            )
        }
    }
}
