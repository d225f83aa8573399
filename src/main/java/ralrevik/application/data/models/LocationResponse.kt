/*
 * Extends ApiResponse with a country id that holds "MLT" until it is assigned.
 */
package ralrevik.application.data.models

import ralrevik.application.data.remote.apimanager.ApiResponse

class LocationResponse : ApiResponse() {
    var countryId: String="MLT"
}
