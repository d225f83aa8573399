package ralrevik.application.ui.beldenor

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.auth2.FirebaseStore
import ralrevik.application.ui.beldenor.models.BeldenorScreenOneDM
import ralrevik.application.ui.beldenor.models.BeldenorScreenTwoDM

class BeldenorDataListener(beldenorDetailsListener: BeldenorDetailsCallback) : ValueEventListener {
    private val mListener:Lazy<BeldenorDetailsCallback>
    var selfReference:BeldenorDataListener? = null

    init {
        this.mListener= lazyOf(beldenorDetailsListener)
        // Registering in init starts listening at construction. Every later change calls
        // onDataChange until the listener is removed.
        FirebaseStore.getInstance().secondaryDatabase.child("textMessages/taxnodes")
                .addValueEventListener(this)
        selfReference=this
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        try {
            if (dataSnapshot.exists() && dataSnapshot.value != null) {
                // The first child maps to screen one and the last child to screen two. With a
                // single child, both come from the same node.
                val doc1 = dataSnapshot.children.first().getValue(BeldenorScreenOneDM::class.java)
                val doc2 = dataSnapshot.children.last().getValue(BeldenorScreenTwoDM::class.java)
                // A child that fails to map leaves a null here. The throw is swallowed, so the
                // callback is skipped for that change.
                mListener.value.onBeldenorDetailsLoaded(doc1!!,doc2!!)
            }
        } catch (ignored: Exception) {
        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
    interface BeldenorDetailsCallback {
        fun onBeldenorDetailsLoaded(beldenorDetails1: BeldenorScreenOneDM, beldenorDetails2: BeldenorScreenTwoDM)
    }


}
