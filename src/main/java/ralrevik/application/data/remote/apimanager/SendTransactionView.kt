/*
 * Marker interface with no members; SendTransactionCallback casts its implementer to PinFragment
 * wherever it uses it.
 */
package ralrevik.application.data.remote.apimanager

interface SendTransactionView
