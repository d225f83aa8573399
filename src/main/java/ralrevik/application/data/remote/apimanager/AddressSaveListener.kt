/*
 * Callback contract through which the address-saving API callbacks report that an address was
 * saved or updated.
 */
package ralrevik.application.data.remote.apimanager

interface AddressSaveListener {
    fun onAddressSaved(response: ApiResponse)
    fun onAddressUpdated( response: ApiResponse)
}
