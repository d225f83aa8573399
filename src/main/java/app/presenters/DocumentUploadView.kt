/*
 * View contract that receives the server's reply after a document is saved.
 */
package app.presenters

import app.ui.base.BaseView
import ralrevik.application.data.remote.apimanager.responses.SaveUserDocResponse

interface DocumentUploadView : BaseView {

    fun onUserDocSaved(saveUserDocResponse: SaveUserDocResponse)

}
