/*
 * Guava TypeToken capturing ArrayList<Country>, so the generic type survives erasure for
 * reflection-based parsing.
 */
package ralrevik.application.data.managers;

import java.util.ArrayList;

import ralrevik.application.data.local.database.model.Country;

public final class CountryListTypeToken extends com.google.common.reflect.TypeToken<ArrayList<Country>> {}
