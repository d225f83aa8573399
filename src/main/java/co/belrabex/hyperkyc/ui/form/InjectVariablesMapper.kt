package co.belrabex.hyperkyc.ui.form

/**
 * Maps a string through the fragment's variable injection, run in its scope.
 */
internal class InjectVariablesMapper(private val fragment: FormFragment): (String) -> String {

    override fun invoke(it: String) = with(fragment) { it.injectFromVariables() }

}
