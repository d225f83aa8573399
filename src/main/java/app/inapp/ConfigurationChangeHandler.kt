/*
 * Holds a log tag and clears the shared general-in-app config cache. Clearing logs first, then
 * resets the top-level generalInAppFromConfig value to null, so the next reader finds no cached
 * entry.
 */
package app.inapp

import cache.generalInAppFromConfig
import config.ConfigurationState
import logging.Logger

internal class ConfigurationChangeHandler {
  val tag = "InApp_8.2.0_ConfigurationChangeHandler"
  val configurationState = ConfigurationState()
  
  fun clearGeneralInAppFromConfigCache() {
    Logger.print {
      "$tag clearGeneralInAppFromConfigCache(): Removing General InApp From Config Cache"
    }
    generalInAppFromConfig = null
  }
  
  companion object {
    internal var instance: ConfigurationChangeHandler? = null
  }
  
}
