/*
 * Carries one listener outcome: a changed snapshot, or the error that cancelled the listener.
 */
package ralrevik.application.ui.main.ui.instant

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

sealed class ValueEventResult {
  data class Changed(val snapshot: DataSnapshot) : ValueEventResult()
  data class Cancelled(val error: DatabaseError) : ValueEventResult()
}
