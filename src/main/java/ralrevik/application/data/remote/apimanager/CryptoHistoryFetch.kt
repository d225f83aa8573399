/*
 * Loads one page of a wallet's transaction history from the wallet history endpoint. It returns a
 * response that holds the parsed list and the server's status fields, or null if any step throws.
 */
package ralrevik.application.data.remote.apimanager

import android.text.TextUtils
import android.util.ArrayMap
import app.wallet.transfer.ResponseFactory
import org.json.JSONObject
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

suspend fun cryptoHistoryFetch(walletAddress: String, paymentType: Int, creditDebit: Int, contactGuid: String?, page: Int, limit: Int): NewApiServerResponse<List<Any?>?>? {
    var resultWrapper: NewApiServerResponse<List<Any?>?>? = null
    val apiManager = ApiManager.getInstance()
    val response = ResponseFactory.newResponse<List<Any?>?>(apiManager)
    try {
        val builder = ArrayMap<String, String>()
        // Page and limit are always sent, including zero or negative values.
        builder["page"] = "" + page
        builder["limit"] = "" + limit
        // A filter of zero or below is left out of the query. For example, paymentType 0,
        // creditDebit 2 and a null contactGuid send only page, limit and creditDebit.
        if (paymentType > 0) builder["paymentType"] = "" + paymentType
        if (creditDebit > 0) builder["creditDebit"] = "" + creditDebit
        if (!TextUtils.isEmpty(contactGuid)) builder["contactGuid"] =
            "" + contactGuid
        val rt = "api/v1/wallet/" + walletAddress + "/history"
        val url = ApiManager.buildUrlWithParams(rt, builder)
        val mResponse = apiManager.apiClient.get(url, "", "YOUR_API_KEY")
        val mJsonObject = JSONObject(mResponse)
        val listType = ApiManagerListType().type
        // The "data" field is read as a JSON string and parsed with the list type from
        // ApiManagerListType. A missing key throws, which leads to a null result.
        val mModelClass: List<Any?>? = ApiManager.createGson().fromJson(mJsonObject.getString("data"), listType)
        response.data  =(mModelClass)
        response.statusCode = (mJsonObject.getInt("statusCode"))
        response.statusDescription = (mJsonObject.getString("statusDescription"))
        // The wrapper is assigned only after every field parses, so callers see either a complete
        // response or null.
        resultWrapper = response
    } catch (e: Exception) {
    }
    return resultWrapper
}
