package app.di3

import app.statement.mapper.StatementMapper
import calsaren.SizeLambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Any kind other than 0 takes the second branch. p1 and p2 must have the cast types, or a
 * ClassCastException is thrown.
 */
class DefinitionLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return StatementMapper()
            } else -> {
                val kClass = p1 as Fk.d_2
                val types = p2 as List<*>
                val defaultFactory = jm.n_2.a
                // !! throws NullPointerException if this lookup yields null.
                val typeSerializers = jm.o_2.d(qm.f_2.a, types, true)!!
                val serializer = jm.o_2.a(kClass, typeSerializers, SizeLambda(2, types))
                // When no serializer is found, the caller gets null, not an exception.
                if (serializer != null) {
                    return km.a_2.c(serializer)
                } else {
                    return null
                }
            }
        }
    }
}
