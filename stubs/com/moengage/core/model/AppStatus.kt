// Stand-in for the MoEngage core SDK's app status (not served): whether this start follows an install or an update.
package com.moengage.core.model

enum class AppStatus { INSTALL, UPDATE }
