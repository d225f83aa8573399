/*
 * Pairs a drawable resource id and a title with one KYC status.
 */
package kyc.detail

import androidx.annotation.DrawableRes

public data class KycDetailItem(
    @DrawableRes val icon: Int,
    val title: String,
    val state: KycStatus,
)
