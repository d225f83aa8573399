/*
 * Function0 whose invoke result depends solely on the messageId fixed at construction. Ids 0–7
 * return fixed log message strings and id 8 returns whatever TimePickerFragment.P0() yields. Id 9
 * throws, ids 10 and 14 return the boxed integer 2, and every other id, including values outside
 * 0–28, returns Unit.INSTANCE.
 */
package app.error;

import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import ve.packs.ui.LocalAnimConfigHolder;

public final class LogMessageSupplier implements Function0 {
    /**
     * Chooses the switch branch on each invoke call; it is never changed after construction.
     */
    public final int messageId;

    public LogMessageSupplier(int i) {
        this.messageId = i;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return "Core_EventUtils getDataPointJson()";
            case 1:
                return "InApp_8.2.0_ViewEngine styleContainer() : ";
            case 2:
                return "InApp_8.2.0_ViewEngine styleContainer() : background has content.";
            case 3:
                return "InApp_8.2.0_ViewEngine createImageView() : Image is of gif type, gif dependency not present";
            case 4:
                return "InApp_8.2.0_ViewEngine onFocusChange() :";
            case 5:
                return "InApp_8.2.0_ViewEngine addAction() : Activity is null, Returning";
            case 6:
                return "InApp_8.2.0_ViewEngine loadGif() : will load gif in ImageView.";
            case 7:
                return "DeliveryControl toJson()";
            case 8:
                // Delegates on every call, so the result is whatever that call returns at that
                // moment.
                return TimePickerFragment.P0();
            case 9:
                ProvidableCompositionLocal animConfig = LocalAnimConfigHolder.INSTANCE.getLocalAnimConfig();
                // Case 9 never returns: each invoke with this id ends in an IllegalStateException.
                throw new IllegalStateException("No default has been passed".toString());
            case 10:
                // Autoboxed to Integer, because invoke returns Object.
                return 2;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return 2;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Any id not listed, negative ones included, falls back to Unit.INSTANCE, the same as
            // ids 11–28.
            default:
                return Unit.INSTANCE;
        }
    }
}
