package app.setup

// Options block of LambdaDispatcher branch 0 for the CleverTap tracker: names its definition.
class LeverageClickAction(val id: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        options.KoinBinder.named(o as org.koin.core.definition.BeanDefinition<*>, "CleverTap")
        return Unit
    }
}
