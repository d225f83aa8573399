package binding

import kotlin.reflect.KClass
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.bind as koinBind

/** Koin's `definition bind Type`: the definition also resolves as the given type. */
object Binds {
    fun <S : Any> bind(definition: KoinDefinition<out S>, clazz: KClass<S>): KoinDefinition<out S> =
        definition.koinBind(clazz)
}
