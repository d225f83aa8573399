/*
 * Anonymous-style TypeToken that lets Gson read a JSON array as ArrayList<TradeBook> objects.
 */
package ralrevik.application.ui.exchange.presenters;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ralrevik.application.ui.exchange.models.TradeBook;

 class BookPresenter$4$1 extends TypeToken<ArrayList<TradeBook>> {
       public BookPresenter$4$1() {
       }
}
