// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.database

import android.content.Context

class StandaloneDatabaseProvider(context: Context)
