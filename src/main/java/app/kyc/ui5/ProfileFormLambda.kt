/*
 * Stores the arguments for one of two composables and replays them when invoked as a Function2
 * with a Composer. The secondary constructor that is used fixes branch. The profile form sets
 * branch to 0, and invoke then calls ProfileCards.ProfileSummaryCard. The login form sets branch
 * to 1 and fills five extra fields, and invoke then calls ReferralPanelContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.kyc.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.kyc.ui4.ReferralPanelContent

/**
 * The primary constructor is private, so branch is only ever 0 or 1, each paired with the matching
 * set of arguments from one of the two public constructors.
 */
class ProfileFormLambda private constructor(
    private val name: String,
    private val email: String,
    private val phoneNo: String,
    private val currency: String,
    private val enabled: Boolean,
    private val onEditClick: () -> Unit,
    private val modifier: Modifier?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val branch: Int,
) : Function2<Composer, Int, Unit> {
    // Profile constructor
    constructor(
        name: String,
        email: String,
        phoneNo: String,
        currency: String,
        enabled: Boolean,
        onEditClick: () -> Unit,
        modifier: Modifier?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(name, email, phoneNo, currency, enabled, onEditClick, modifier, changedFlags, defaultFlags, branch = 0) {}

    // Login constructor
    constructor(
        enabled: Boolean,
        description: String,
        onLogin: () -> Unit,
        onRefer: () -> Unit,
        onCopyCode: () -> Unit,
        navigateToReferral: () -> Unit,
        modifier: Modifier?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        name = "",
        email = "",
        phoneNo = "",
        currency = "",
        enabled = enabled,
        onEditClick = onLogin,
        modifier = modifier,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        branch = 1,
    ) {
        // Kotlin runs this body after the property initializers below have set these fields to
        // null, so these assignments win; this order is what keeps the non-null assertions in
        // invoke from throwing when branch is 1.
        this.description = description
        this.onLogin = onLogin
        this.onRefer = onRefer
        this.onCopyCode = onCopyCode
        this.navigateToReferral = navigateToReferral
    }

    // fields for login constructor
    private var description: String? = null
    /**
     * These fields stay null when branch is 0, where invoke never reads them.
     */
    private var onLogin: (() -> Unit)? = null
    private var onRefer: (() -> Unit)? = null
    private var onCopyCode: (() -> Unit)? = null
    private var navigateToReferral: (() -> Unit)? = null

    /**
     * The changed argument is ignored, and the stored changedFlags get their lowest bit set
     * instead, so 4 goes in as 5.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (branch == 0) {
            // Profile content
            ProfileCards.ProfileSummaryCard(
                name,
                email,
                phoneNo,
                currency,
                enabled,
                onEditClick,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        } else {
            // Login / Referral content
            ReferralPanelContent(
                enabled,
                description!!,
                onLogin!!,
                onRefer!!,
                onCopyCode!!,
                navigateToReferral!!,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
