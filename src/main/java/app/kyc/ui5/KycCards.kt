package app.kyc.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.kyc.module.PriorityLevel

/*
 * Source-form entries to ProfileCards' cards, with the parameter names their screen callers use.
 */

/** The personal information card; the email row shows the verified icon when isEmailVerified. */
@Composable
fun ProfileSummaryCard(
    userName: String,
    email: String,
    phone: String,
    currency: String,
    isEmailVerified: Boolean,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier
) = ProfileCards.ProfileSummaryCard(userName, email, phone, currency, isEmailVerified, onEditClick, modifier, currentComposer, 0, 0)

/**
 * The KYC details card: onUpdateDocuments runs from the header's info icon, onUpdateDeclaration
 * from the PEP row's info icon.
 */
@Composable
fun KycDetailsCard(
    priorityLevel: PriorityLevel,
    reviewStatus: String,
    documentList: List<Pair<String, String>>,
    sourceOfFunds: String,
    occupation: String,
    incomeRange: String,
    isPEP: Boolean,
    onUpdateDocuments: () -> Unit,
    onUpdateDeclaration: () -> Unit,
    modifier: Modifier = Modifier
) = ProfileCards.KycDetailsCard(
    priorityLevel, reviewStatus, documentList, sourceOfFunds, occupation, incomeRange, isPEP,
    onUpdateDocuments, onUpdateDeclaration, modifier, currentComposer, 0, 0
)
