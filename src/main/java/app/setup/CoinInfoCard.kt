package app.setup

// Options block of LambdaDispatcher branch 0 for the log tracker: names its definition.
class CoinInfoCard(val id: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        options.KoinBinder.named(o as org.koin.core.definition.BeanDefinition<*>, "Log")
        return Unit
    }
}
