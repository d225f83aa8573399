/*
 * Callbacks through which a document selection step reports failure, a selection or an update,
 * each carrying an optional country.
 */
package kyc.ui

import ralrevik.application.data.models.country.CountryKYC

interface DocumentSelectionHandler {
    fun onSelectionFailed()

    fun onDocumentSelected(country: CountryKYC?)

    fun onDocumentUpdated(country: CountryKYC?)
}
