package callbacks;

import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail;

/** Receives the account details an AccountDetailsTask loaded. */
public interface Callback {
    void onAccountDetailsLoaded(ResponseGetAccountDetail detail, boolean isCache);
}
