/*
 * Callbacks fired when the user picks an occupation or a funds source.
 */
package kyc.ui

import ralrevik.application.data.models.country.FundsSources
import ralrevik.application.data.models.country.OccupationOptions

interface OptionSelectListener{
    fun onOccupationSelected(occupation: OccupationOptions)

    fun onFundsSourceSelected( fundsSource: FundsSources)
}
