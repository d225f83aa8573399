package kyr

import app.ui.base.BaseView
import ralrevik.application.data.remote.apimanager.responses.DSARRightList

/**
 * Screen callbacks for the DSAR rights list (KyrActivity). Written for this build: only the
 * members KyrActivity overrides.
 */
interface KyrView : BaseView {
    fun onRightsLoaded(dsarRights: DSARRightList?)
    fun onError(message: String)
}
