// Stand-in for the HyperKyc SDK's host activity and its view model (SDK core not served). The SDK
// flow ends at once in this build (see HyperKyc), so this activity is never started; the view
// model holds no workflow variables.
package co.belrabex.hyperkyc.ui

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    val mainVM: MainVM by lazy { MainVM() }
}

class MainVM {
    /** The text with the workflow's variables put in; there are none here, so it is returned as it is. */
    fun stringInjectFromVariables(text: String): String = text

    /** Ids of form components whose dynamic handlers wait for their parent to be added. */
    val waitingForParentSet: MutableSet<String> = mutableSetOf()
}
