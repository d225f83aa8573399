/*
 * Wraps a one-off trade pair lookup as a Callable, so it can be submitted to an executor. call
 * parses the given JSON as a ReturnTradePair and returns the first pair whose name matches
 * pairName, ignoring case, or null when nothing matches.
 */
package ralrevik.application.ui.exchange;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnTradePair;
import ralrevik.application.ui.exchange.models.TradePair;

public final class TradePairLookupTask implements Callable {
    public final String json;
    public final String pairName;

    public TradePairLookupTask(String json, String pairName) {
        this.json = json;
        this.pairName = pairName;
    }

    /**
     * The JSON is parsed here rather than in the constructor, so the parsing cost falls on
     * whichever thread runs the task. Unlike TradeManager.findTradePairByName, the name match
     * ignores case.
     */
    @Override
    public final Object call() throws Exception {
        Gson gson = new Gson();
        ReturnTradePair target = gson.fromJson(json, ReturnTradePair.class);
        TradePair item = null;
        Iterator<TradePair> iterator = target.getTradePairs().iterator();

        while(iterator.hasNext()) {
            TradePair tradePair = iterator.next();
            if (tradePair.getTradePairName().equalsIgnoreCase(pairName)) {
                item = tradePair;
                break;
            }
        }

        return item;
    }
}
