/*
 * Abstract binding with two bindable values, a TradePair and a RateAlertViewModel called ticker,
 * whose setters a subclass implements; it holds no views of its own and passes 0 to
 * ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TradePairBinding extends ViewDataBinding {

    public TradePairBinding(android.view.View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public ralrevik.application.ui.exchange.models.TradePair mTradePair;

    public app.ratealert.RateAlertViewModel mTicker;

    public abstract void setTradePair(ralrevik.application.ui.exchange.models.TradePair tradePair);

    public abstract void setTicker(app.ratealert.RateAlertViewModel ticker);
}
