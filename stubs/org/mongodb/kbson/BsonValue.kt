// Plain stand-in for kbson's BsonValue (org.mongodb.kbson, Realm's BSON library; not served here); only what the merged dispatcher cases call.
package org.mongodb.kbson

abstract class BsonValue

/** A BSON document (R8-renamed in the app). */
open class g_2 : BsonValue()
