/*
 * Maps string keys to InstantRate entries and tags them with a type string.
 */
package ralrevik.application.data.models

import java.util.HashMap

data class QTSocketInfo(val data: HashMap<String, InstantRate>, val type: String)
