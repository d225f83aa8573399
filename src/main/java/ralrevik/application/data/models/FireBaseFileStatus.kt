/*
 * Mutable status record for one file: type, progress, completion flag, the File or stream, and
 * identifier strings. docTypeTab starts empty, and the other references start null.
 */
package ralrevik.application.data.models

import java.io.BufferedInputStream
import java.io.File

class FireBaseFileStatus {
    var type = 0
    var isComplete = false
    var progress = 0
    var file: File? = null
    var stream: BufferedInputStream? = null
    var orderid: String? = null
    var docTypeTab: String? = ""
    var randomguid: String? = null
}
