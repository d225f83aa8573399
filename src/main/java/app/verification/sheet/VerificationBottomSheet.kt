/*
 * Shows a bottom sheet describing the user's verification state, read once from the verification
 * repository when the view is created. onCreateView inflates and binds the row layout,
 * onViewCreated maps the profile's kycStatus into a UiState and pushes it onto that binding, and
 * onDestroyView drops the binding. Button clicks are forwarded to listener, which must be assigned
 * before onViewCreated runs because the method references to it are taken there. If no profile is
 * returned, the sheet dismisses itself instead of rendering.
 */
package app.verification.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import app.core.AccountMasker
import app.core.orFalse
import app.databinding.ItemRowBinding
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ralrevik.application.Ralrevik

class VerificationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Nullable because it exists only between onCreateView and onDestroyView; the binding?.apply
     * in onViewCreated skips rendering when it is null.
     */
    var binding: ItemRowBinding? = null

    /**
     * Must be set before the view is created, since every status branch in onViewCreated takes a
     * bound reference to it.
     */
    lateinit var listener: VerificationNavigator

    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.item_row, container, false /*attach*/)
        binding = ItemRowBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the fragment from holding on to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profile = Ralrevik.getInstance().appComponent.verificationRepository().getData()
        if (profile != null) {
            profile.run {
                // Read once so that the subtitle, button text and click action in the PriorityHigh
                // branch all agree.
                val isLocked = isKycLocked
                // PriorityNone and PriorityHigh get their own content; every other status falls
                // through to the bank authorization content with two buttons.
                val uiState: UiState = when (kycStatus) {
                    PriorityLevel.PriorityNone -> {
                        val title = getString(R.string.verification_in_progress)
                        val subtitle = getString(
                            if (kycInProgress) {
                                R.string.verification_subtitle_kyc_in_progress_unlock_section
                            } else {
                                R.string.verification_subtitle_kyc_in_progress
                            }
                        )
                        val image = if (kycInProgress) R.drawable.ic_verification_in_progress else R.drawable.ic_verification_pending
                        val buttonText = getString(if (kycInProgress) R.string.verification_in_progress else R.string.start_kyc)
                        val action: () -> Unit = listener::navigateToKyc
                        // The single-button UiState constructor sets the secondary text to null,
                        // so the secondary button is hidden for this status.
                        UiState(title, subtitle, image, buttonText, action)
                    }
                    PriorityLevel.PriorityHigh -> {
                        val title = getString(R.string.verification_title_kyc_failed)
                        val subtitle = if (isLocked) {
                            // The count shown is one less than kycAllowLimit, so a limit of 3 is
                            // formatted from 2.
                            getString(
                                R.string.verification_subtitle_kyc_failed_attempts_pending_maximum_number_of_times_allowed_as_alternative_verify_your_section_with_raising_support_request,
                                AccountMasker.formatCount(kycAllowLimit - 1)
                            )
                        } else {
                            getString(R.string.verification_subtitle_kyc_failed_unlock_support)
                        }
                        val buttonText = getString(if (isLocked) R.string.raise_ticket else R.string.alternate_kyc)
                        // A locked profile routes to raising a ticket; otherwise the user retries
                        // through the same KYC navigation used for PriorityNone.
                        val action: () -> Unit = if (isLocked) listener::navigateToRaiseTicket else listener::navigateToKyc
                        UiState(title, subtitle, R.drawable.verification_icon, buttonText, action)
                    }
                    else -> {
                        val title = getString(R.string.kyc_authorization_required)
                        val subtitle = getString(R.string.your_kyc_indian_bank_account_details_is_pending)
                        // For any other bankStatus the primary text is null, which hides the
                        // primary button while the secondary button stays visible.
                        val primaryButtonText = when (bankStatus) {
                            FlowStep.FlowStepFirst -> getString(R.string.re_initiate_bank_kyc)
                            FlowStep.FlowStepThird -> getString(R.string.bank_added_kyc_pending)
                            else -> null
                        }
                        val secondaryButtonText = getString(R.string.complete_kyc)
                        val action: () -> Unit = listener::navigateToVerifyBank
                        val secondaryAction: () -> Unit = listener::navigateToKycDetails
                        UiState(
                            title,
                            subtitle,
                            R.drawable.auth_icon,
                            primaryButtonText,
                            secondaryButtonText,
                            action,
                            secondaryAction
                        )
                    }
                }
                binding?.apply {
                    iconView.apply {
                        setImageResource(uiState.image)
                    }
                    titleView.apply {
                        text = uiState.title
                    }
                    valueView.apply {
                        text = uiState.subTitle
                    }

                    btnPrimary.apply {
                        // Null or blank text hides the button; its click listener is still
                        // attached but cannot be tapped while hidden.
                        isVisible = !uiState.primaryButtonText.isNullOrBlank()
                        text = uiState.primaryButtonText
                        setOnClickListener { uiState.onPrimaryButtonClick() }
                    }
                    btnSecondary.apply {
                        isVisible = !uiState.secondaryButtonText.isNullOrBlank()
                        text = uiState.secondaryButtonText
                        setOnClickListener { uiState.onSecondaryButtonClick() }
                    }

                    // The divider is shown whenever at least one of the two buttons is visible.
                    btnDivider.isVisible =
                        binding?.btnPrimary?.isVisible.orFalse() || binding?.btnSecondary?.isVisible.orFalse()
                }
            }
        } else {
            // Without a profile there is nothing to render, so the sheet closes rather than
            // showing an empty layout.
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
