// Stand-in for screens of the HyperKyc SDK (SDK core not served). The SDK flow ends at once in
// this build (see HyperKyc), so these screens never show; the handlers the app-wide dispatchers
// call (under the names they call) do nothing.
package co.belrabex.hyperkyc.ui.form

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksView
import co.belrabex.hyperkyc.ui.form.models.PickedFile

class FormFragment : Fragment() {
    /** The content resolver of the host activity, for copying picked files. */
    val contentResolver: android.content.ContentResolver get() = requireContext().contentResolver

    /** The text with the workflow's variables put in; this build holds no variables, so as it is. */
    fun String.injectFromVariables(): String = this

    /** The SDK host's view model. */
    val mainVM: co.belrabex.hyperkyc.ui.MainVM get() = (requireActivity() as co.belrabex.hyperkyc.ui.MainActivity).mainVM

    /** A handler rule read as a flag; rules are not evaluated in this build, so the default. */
    fun asBoolean(rule: String?, default: Boolean): Boolean? = default

    /** A view of the form showing one workflow component. */
    open class CompView(val component: co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component) {
        /** Runs a handler of this component; does nothing in this build. */
        open fun processHandler(handler: co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler) {}
    }

    /** A form button: keeps the value it was given; its handlers do nothing in this build. */
    class Button(component: co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component) : CompView(component) {
        private var value: String? = null

        fun setValue(value: String) {
            this.value = value
        }

        override fun processHandler(handler: co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler) {}
    }

    /** A form divider, bound to its existing view. */
    class Divider(val view: View)

    class Radio {
        companion object {
            @JvmStatic fun handleClick(radio: Radio, handler: Any, view: View) {}
            @JvmStatic fun handleCheckChanged(radio: Radio, buttonView: CompoundButton, isChecked: Boolean) {}
        }
    }

    class Dropdown {
        companion object {
            @JvmStatic fun onFocusChange(dropdown: Dropdown, view: View?, hasFocus: Boolean) {}
        }
    }

    class Checkbox {
        companion object {
            @JvmStatic fun handleCheckedChanged(checkbox: Checkbox, buttonView: CompoundButton, isChecked: Boolean) {}
        }
    }

    class Text {
        companion object {
            @JvmStatic fun c(fragment: FormFragment, text: Text, ref: Any?, blocksView: BlocksView) {}
        }
    }

    class FileUpload {
        /** The list of files picked for this upload. */
        val pickedFilesRvAdapter = co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter<PickedFile>()

        class AddFileVH {
            companion object {
                @JvmStatic fun a(upload: FileUpload, view: View) {}
            }
        }

        class PickedFileVH {
            companion object {
                @JvmStatic fun removeFile(upload: FileUpload, file: PickedFile, view: View) {}
                /** Opens the review of the picked files; the form never shows in this build. */
                @JvmStatic fun openFilesReview(upload: FileUpload, holder: PickedFileVH, fragment: FormFragment, view: View?) {}
            }
        }

        companion object {
            @JvmStatic fun a(upload: FileUpload) {}
        }
    }

    companion object {
        @JvmStatic fun E0(onClick: Function1<*, *>, view: View) {}
        @JvmStatic fun a1(onClick: Function1<*, *>, view: View) {}
        @JvmStatic fun X0(fragment: FormFragment, view: View) {}
        @JvmStatic fun P0(fragment: FormFragment, files: List<*>) {}
    }
}

class FormFilesReviewFragment : Fragment() {
    companion object {
        @JvmStatic fun onButtonClick(fragment: FormFilesReviewFragment, view: View) {}
        @JvmStatic fun L0(fragment: FormFilesReviewFragment, view: View) {}
    }
}

class FormFileBSDFragment : Fragment() {
    class FileTypeVH {
        companion object {
            @JvmStatic fun a(onSelect: () -> Unit, view: View) {}
        }
    }
}
