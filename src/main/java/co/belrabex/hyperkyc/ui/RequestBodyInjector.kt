package co.belrabex.hyperkyc.ui

/**
 * Injects variable values into an API request body.
 */
class RequestBodyInjector(
    private val activity: MainActivity
) : kotlin.jvm.functions.Function1<String, String> {

    /**
     * mainVM is read on each call, so current variable values are injected.
     */
    override operator fun invoke(requestBody: String): String =
        activity.mainVM.stringInjectFromVariables(requestBody)
}
