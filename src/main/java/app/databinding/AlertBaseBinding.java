/*
 * Abstract binding base for an alert row: it holds the AlertData being shown and the
 * RateAlertListViewModel handler, and leaves both setters to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ratealert.RateAlertListViewModel;
import ralrevik.application.data.remote.apimanager.responses.AlertData;

public abstract class AlertBaseBinding extends ViewDataBinding {
    
    public AlertData alert;
    public RateAlertListViewModel handler;
    
    public AlertBaseBinding(final View view, final Object o) {
        super(0, view, o);
    }
    
    public abstract void setAlert(final AlertData p0);
    
    public abstract void setStatusListener(final RateAlertListViewModel p0);
    
}
