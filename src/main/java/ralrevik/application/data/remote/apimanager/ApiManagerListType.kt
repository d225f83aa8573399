package ralrevik.application.data.remote.apimanager

import com.google.gson.reflect.TypeToken
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail

/** Gson type of the wallet history "data" list. */
class ApiManagerListType : TypeToken<List<TransactionDetail>>()
