package app.profile;

import app.ui.base.BaseView;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetProfile;
import ralrevik.application.data.remote.apimanager.responses.ReturnUploadProfilePic;

/**
 * The profile screen as its presenter sees it: the results of the save and picture calls.
 */
public interface CampaignManager extends BaseView {
    void onSetProfileResult(ReturnSetProfile returnSetProfile);

    void onUploadProfilePicResult(ReturnUploadProfilePic returnUploadProfilePic);

    void onComplete();
}
