package ralrevik.application.data.remote.apimanager;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ralrevik.application.data.remote.apimanager.responses.TransactionDetail;

// Gson type token for a list of transaction details
class TransactionDetailListType extends TypeToken<List<TransactionDetail>> {
}
