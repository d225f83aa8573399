/*
 * Holds direct references to the views of an account profile screen so callers can reach them
 * without repeated lookups. A subclass passes the views to the constructor, which stores each one
 * in a final field after the superclass constructor has run. Once the injected views are stored,
 * six more views are looked up by id under the same root, so they exist only if that layout
 * contains them. Two fields hold nested bindings (HeaderViewBinding and ToolbarActionsBinding)
 * rather than plain views, next to status tags, progress bars, labels and dividers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.user.account.StatusTag;
import ralrevik.application.views.CircleImageView;

/**
 * Abstract, so it is only created through a concrete subclass that supplies the views; every field
 * is final and assigned exactly once during construction.
 */
public abstract class AccountProfileBinding extends ViewDataBinding {

    /**
     * Parameters map one to one, in declared order, onto the m-prefixed fields. Swapping two
     * arguments of the same type, such as two LinearLayout rows, still compiles but wires the
     * wrong view to the field, so callers have to keep the order exactly as declared.
     */
    public AccountProfileBinding(Object _bindingComponent, View _root,
                                    CardView cardView, ConstraintLayout rootLayout, LinearLayout headerLayout, CircleImageView avatarView,
                                    HeaderViewBinding profileSection, ToolbarActionsBinding settingsSection,
                                    LinearLayout primaryRow, LinearLayout secondaryRow,
                                    LinearLayout identityRow, LinearLayout securityRow, LinearLayout limitRow,
                                    LinearLayout preferencesRow, LinearLayout languageRow, LinearLayout currencyRow,
                                    LinearLayout notificationRow, LinearLayout privacyRow, LinearLayout supportRow,
                                    LinearLayout logoutRow, LinearLayout deleteRow, ConstraintLayout statusContainer,
                                    LinearLayout badgeContainer, TextView nameView, LinearLayout verifyContainer,
                                    LinearLayout limitContainer, LinearLayout tagContainer, ProgressBar verifyProgress,
                                    ProgressBar limitProgress, TextView verifyText, TextView verifyLabel,
                                    TextView limitText, StatusTag kycTag, StatusTag emailTag, TextView kycLabel,
                                    TextView emailLabel, StatusTag phoneTag, TextView phoneLabel, TextView twoFaLabel,
                                    TextView limitLabel, TextView limitValue, StatusTag twoFaTag,
                                    TextView twoFaValue, TextView emailValue, TextView phoneValue,
                                    View topDivider, View middleDivider, View bottomDivider) {
        // Java requires this call first; it hands 1, the root and the binding component to
        // ViewDataBinding before any field here is assigned.
        super(1, _root, _bindingComponent);
        this.mCardView = cardView;
        this.mRootLayout = rootLayout;
        this.mHeaderLayout = headerLayout;
        this.mAvatarView = avatarView;
        this.mProfileSection = profileSection;
        this.mSettingsSection = settingsSection;
        this.mPrimaryRow = primaryRow;
        this.mSecondaryRow = secondaryRow;
        this.mIdentityRow = identityRow;
        this.mSecurityRow = securityRow;
        this.mLimitRow = limitRow;
        this.mPreferencesRow = preferencesRow;
        this.mLanguageRow = languageRow;
        this.mCurrencyRow = currencyRow;
        this.mNotificationRow = notificationRow;
        this.mPrivacyRow = privacyRow;
        this.mSupportRow = supportRow;
        this.mLogoutRow = logoutRow;
        this.mDeleteRow = deleteRow;
        this.mStatusContainer = statusContainer;
        this.mBadgeContainer = badgeContainer;
        this.mNameView = nameView;
        this.mVerifyContainer = verifyContainer;
        this.mLimitContainer = limitContainer;
        this.mTagContainer = tagContainer;
        this.mVerifyProgress = verifyProgress;
        this.mLimitProgress = limitProgress;
        this.mVerifyText = verifyText;
        this.mVerifyLabel = verifyLabel;
        this.mLimitText = limitText;
        this.mKycTag = kycTag;
        this.mEmailTag = emailTag;
        this.mKycLabel = kycLabel;
        this.mEmailLabel = emailLabel;
        this.mPhoneTag = phoneTag;
        this.mPhoneLabel = phoneLabel;
        this.mTwoFaLabel = twoFaLabel;
        this.mLimitLabel = limitLabel;
        this.mLimitValue = limitValue;
        this.mTwoFaTag = twoFaTag;
        this.mTwoFaValue = twoFaValue;
        this.mEmailValue = emailValue;
        this.mPhoneValue = phoneValue;
        this.mTopDivider = topDivider;
        this.mMiddleDivider = middleDivider;
        this.mBottomDivider = bottomDivider;
        // Looked up under _root only after the injected views are stored. findViewById searches
        // the root and its descendants and yields null when no view carries the id, which is why
        // these six fields have no @NonNull.
        this.progressKyc = _root.findViewById(ralrevik.application.R.id.progressKyc);
        this.txtKycStatus = _root.findViewById(ralrevik.application.R.id.txtKycStatus);
        this.progressBank = _root.findViewById(ralrevik.application.R.id.progressBank);
        this.txtBankStatus = _root.findViewById(ralrevik.application.R.id.txtBankStatus);
        this.beldeNorStatusView = _root.findViewById(ralrevik.application.R.id.beldeNorStatusView);
        this.beldeNorContainer = _root.findViewById(ralrevik.application.R.id.beldeNorContainer);
    }

    // KYC, bank and TaxNodes status rows that the account dispatchers fill.
    public final ProgressBar progressKyc;
    /**
     * The field type sets the inferred type of the findViewById result, so a view of another class
     * under this id throws ClassCastException during construction.
     */
    public final StatusTag txtKycStatus;
    public final ProgressBar progressBank;
    public final StatusTag txtBankStatus;
    public final StatusTag beldeNorStatusView;
    /**
     * Held as a plain View, so only View-level operations such as visibility are available without
     * a cast.
     */
    public final View beldeNorContainer;

    @NonNull
    public final CardView mCardView;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final LinearLayout mHeaderLayout;
    @NonNull
    public final CircleImageView mAvatarView;
    /**
     * Nested bindings rather than views: the included section's own views are reached through this
     * object's fields.
     */
    @NonNull
    public final HeaderViewBinding mProfileSection;
    @NonNull
    public final ToolbarActionsBinding mSettingsSection;
    /**
     * The LinearLayout fields from mPrimaryRow to mDeleteRow are stored exactly as passed. Nothing
     * here sets click handling or visibility, so whoever owns the binding configures them.
     */
    @NonNull
    public final LinearLayout mPrimaryRow;
    @NonNull
    public final LinearLayout mSecondaryRow;
    @NonNull
    public final LinearLayout mIdentityRow;
    @NonNull
    public final LinearLayout mSecurityRow;
    @NonNull
    public final LinearLayout mLimitRow;
    @NonNull
    public final LinearLayout mPreferencesRow;
    @NonNull
    public final LinearLayout mLanguageRow;
    @NonNull
    public final LinearLayout mCurrencyRow;
    @NonNull
    public final LinearLayout mNotificationRow;
    @NonNull
    public final LinearLayout mPrivacyRow;
    @NonNull
    public final LinearLayout mSupportRow;
    @NonNull
    public final LinearLayout mLogoutRow;
    @NonNull
    public final LinearLayout mDeleteRow;
    @NonNull
    public final ConstraintLayout mStatusContainer;
    @NonNull
    public final LinearLayout mBadgeContainer;
    @NonNull
    public final TextView mNameView;
    @NonNull
    public final LinearLayout mVerifyContainer;
    @NonNull
    public final LinearLayout mLimitContainer;
    @NonNull
    public final LinearLayout mTagContainer;
    /**
     * Two progress bars, each with text and label fields further down; nothing here sets their
     * range or progress.
     */
    @NonNull
    public final ProgressBar mVerifyProgress;
    @NonNull
    public final ProgressBar mLimitProgress;
    @NonNull
    public final TextView mVerifyText;
    @NonNull
    public final TextView mVerifyLabel;
    @NonNull
    public final TextView mLimitText;
    /**
     * Status tags sit beside separate TextView labels and values, so updating a tag leaves its
     * label and value unchanged.
     */
    @NonNull
    public final StatusTag mKycTag;
    @NonNull
    public final StatusTag mEmailTag;
    @NonNull
    public final TextView mKycLabel;
    @NonNull
    public final TextView mEmailLabel;
    @NonNull
    public final StatusTag mPhoneTag;
    @NonNull
    public final TextView mPhoneLabel;
    @NonNull
    public final TextView mTwoFaLabel;
    @NonNull
    public final TextView mLimitLabel;
    @NonNull
    public final TextView mLimitValue;
    @NonNull
    public final StatusTag mTwoFaTag;
    @NonNull
    public final TextView mTwoFaValue;
    @NonNull
    public final TextView mEmailValue;
    @NonNull
    public final TextView mPhoneValue;
    /**
     * Three divider views kept as plain View; like every field here, the binding only stores them
     * and changes none of their state.
     */
    @NonNull
    public final View mTopDivider;
    @NonNull
    public final View mMiddleDivider;
    @NonNull
    public final View mBottomDivider;
}
