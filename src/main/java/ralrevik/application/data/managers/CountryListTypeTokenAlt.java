/*
 * Captures the same ArrayList<Country> type as CountryListTypeToken, as a separate subclass.
 */
package ralrevik.application.data.managers;

import java.util.ArrayList;

import ralrevik.application.data.local.database.model.Country;

public final class CountryListTypeTokenAlt extends com.google.common.reflect.TypeToken<ArrayList<Country>> {}
