// Plain stand-in for MoEngage's internal cards of one category (not served here); only what the merged dispatcher cases call.
package inboxdata

import core2.SdkMetadata
import org.json.JSONObject

class CategoryData(val accountMeta: SdkMetadata.AccountMeta, val cards: List<JSONObject>)
