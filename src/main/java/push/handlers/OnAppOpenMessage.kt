package push.handlers

/**
 * A function object returning a fixed onAppOpen log prefix that ends in a colon and a space.
 */
object OnAppOpenMessage : () -> String {
    override fun invoke() = "Core_PushManager onAppOpen() : "
}
