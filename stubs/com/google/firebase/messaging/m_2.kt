// Plain stand-in for Firebase Messaging's internal (R8-renamed) listener registration (not served here); only the type app/tasks2/Listenable's removeListener takes.
package com.google.firebase.messaging

/** A registered listener, handed back to remove it. */
class m_2
