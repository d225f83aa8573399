/*
 * Loads pages of transaction history for the Paging library from the remote API, numbering pages
 * from 1. Each load asks ApiManager2 for the requested page and size. A success response becomes a
 * page with neighbouring keys. Any other response, or an IOException, becomes an error whose
 * message is a JSON-serialized Response.
 */
package app.transaction

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.Response
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import ralrevik.application.utils.GsonHolder

class CryptoHistoryPagingSource(

    private val currencyCode: String,

    private val coinId: Int,

    private val transactionTypeId: Int,

    private val contactGuid: String,

    ) :
    PagingSource<Int, TransactionDetail>() {
    /**
     * Derives the refresh page from the page nearest the anchor. If prevKey is 2, refresh loads 3.
     * On the first page prevKey is null, so nextKey 2 minus 1 gives 1. With no anchor it returns
     * null, and load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionDetail>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionDetail> {

        // The initial load has no key, so it starts at page 1.
        val page = params.key ?: 1
        return try {

            val response = ApiManager2.getCryptoHistoryData(
                currencyCode,
                coinId,
                transactionTypeId,
                contactGuid,
                page,
                params.loadSize
            )

            if (response?.statusCode == ResponseCode.Success.value) {

                // A null prevKey on page 1 stops prepending, and an empty page ends appending. For
                // example, page 3 with items gives prevKey 2 and nextKey 4.
                response?.data?.let { data ->

                    return LoadResult.Page(
                        data,
                        prevKey = if (page == 1) null else (page - 1),
                        nextKey = if (data.isEmpty()) null else (page + 1)
                    )


                }

            }

            // Reached when the status is not success or the data is null; the message is JSON so a
            // caller can parse out the status code and description.
            LoadResult.Error(Exception(GsonHolder.gson.toJson(Response(response?.statusCode,
                response?.statusDescription))))

        } catch (e: IOException) {

            // Only IOException is turned into a LoadResult here; other exceptions propagate out of
            // load.
            LoadResult.Error(Exception(GsonHolder.gson.toJson(Response(2018,
                "Unable to reach Acme Server.Please try again later"))))

        }

    }


}
