// Plain stand-in for MoEngage's internal preference wrapper (not served here); only what the merged dispatcher cases call.
package prefs

import android.content.SharedPreferences

class Preferences(val sharedPreferences: SharedPreferences?)
