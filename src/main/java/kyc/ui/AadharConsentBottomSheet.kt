/*
 * Shows a bottom sheet with one consent checkbox and an agree action, using its own theme and
 * window animation. The dialog is a BottomSheetDialog built from getTheme, and a show listener
 * expands it as soon as it appears. ConsentObserver turns a server response into calls on
 * documentSelectionHandler. On success it passes on the sheet's country, and anything else reports
 * failure. The caller must set documentSelectionHandler, and country where needed, before any
 * response arrives.
 */
package kyc.ui

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import future.network.SwitchFunction
import future.network.SwitchLambda
import co.belrabex.hyperkyc.ui.form.FormCheckedChangeListener
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.common2.ClickBinder.bind
import app.databinding.CheckableRowBinding
import logging.Logger
import ralrevik.application.R
import ralrevik.application.data.models.country.CountryKYC
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.utils.Utils
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AadharConsentBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: CheckableRowBinding

    lateinit var documentSelectionHandler: DocumentSelectionHandler

    /**
     * Passed unchanged to onDocumentSelected, so a null here reaches the handler as null.
     */
    var country: CountryKYC? = null

    val disposables = CompositeDisposable()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment runs without a dialog; otherwise the window gets the
        // BottomSheetAnimation style.
        dialog!!.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    /**
     * Read back through the theme property in onCreateDialog, so the sheet dialog is built with
     * this style.
     */
    override fun getTheme(): Int = R.style.Theme_Ralrevik_BottomSheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Keeps a reference to the sheet and reads its handler and country only when the result
     * arrives, so the values set at that moment are the ones used.
     */
    class ConsentObserver(private val owner: AadharConsentBottomSheet) : DisposableSingleObserver<NewApiServerResponse<Any>>() {
        override fun onError(e: Throwable) {
            owner.documentSelectionHandler.onSelectionFailed()
            // report errors
            Logger.log("AadharConsentBottomSheet", e.message)
        }

        override fun onSuccess(response: NewApiServerResponse<Any>) {
            // Only a statusCode equal to ResponseCode.Success.value counts as success; any other
            // code reports failure and shows the server's statusDescription.
            if (response.statusCode == ResponseCode.Success.value) {
                owner.documentSelectionHandler.onDocumentSelected(country = owner.country)
            } else {
                owner.documentSelectionHandler.onSelectionFailed()
                // owner.context is null if the sheet has been detached by the time the response
                // arrives.
                Utils.showDefaultSnackbar(
                    response.statusDescription,
                    true,
                    owner.context,
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered before the view is returned, so the sheet opens fully expanded and not at its
        // peek height.
        dialog!!.setOnShowListener(ExpandOnShowListener(0))
        binding = DataBindingUtil.inflate(inflater, R.layout.checkable_row, container, false, null)
        // The checkbox, the back icon and the agree text are each wired to a helper built from
        // this fragment and a number; what the number selects is decided inside those helpers.
        binding.checkBox.setOnCheckedChangeListener(FormCheckedChangeListener(this, 1))
        bind(SwitchLambda(this, 19), binding.ivBack)
        bind(SwitchFunction(this, 17), binding.tvAgree)
        // Starts unchecked every time the view is created, so consent has to be given again after
        // recreation.
        binding.checked = false
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
