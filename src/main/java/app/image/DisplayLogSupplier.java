/*
 * Function0 whose invoke result depends only on messageId. Ids 0–4 and 7 return fixed log strings,
 * while 5 and 6 return what DatePickerFragment.L0() and TimePickerFragment.E0() yield. Id 8
 * returns a fresh empty map, 10 and 12 return 2, and 11 and 18 throw. Id 27 builds a default
 * ProfileConfig, and all other ids, unlisted values included, return Unit.INSTANCE.
 */
package app.image;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;
import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme.ThemeMode;
import app.ui.common.PositionMathKt;
import feature.future.FutureStateFlows;
import profile.ProfileConfig;
import profile.ProfileDefaultsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import ui2.UserConfig;

public final class DisplayLogSupplier implements Function0 {
    /**
     * Selects the branch on each invoke call and is fixed at construction.
     */
    public final int messageId;

    public DisplayLogSupplier(int i) {
        this.messageId = i;
    }

    @Override
    public final Object invoke() {
        switch (messageId) {
            case 0:
                return "InApp_8.2.0_ViewEngine styleContainer() : Image is of gif type,glide library is missing.";
            case 1:
                return "InApp_8.2.0_ViewEngine addAction() : View does not have any actionType.";
            case 2:
                return "InApp_8.2.0_ViewEngine createImageView() : resizeable gif, creating container";
            case 3:
                return "InApp_8.2.0_ViewEngine createCustomRatingBar() : ";
            case 4:
                return "DisplayControltoJson()";
            case 5:
                return DatePickerFragment.L0();
            case 6:
                return TimePickerFragment.E0();
            case 7:
                return "PushBase_8.0.1_NavigationAction writeToParcel()";
            case 8:
                // A new LinkedHashMap is created on every call, so callers never share one map
                // instance.
                return new LinkedHashMap();
            case 9:
                return Unit.INSTANCE;
            case 10:
                return 2;
            case 11:
                ProvidableCompositionLocal localKycFlow = FutureStateFlows.INSTANCE.getKycFlow();
                // Case 11 always ends in an IllegalStateException instead of returning a value.
                throw new IllegalStateException("No default has been passed".toString());
            case 12:
                return 2;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                ProvidableCompositionLocal localRupeeCacheStore = PositionMathKt.getDefaultLocal();
                // Case 18 likewise always throws an IllegalStateException.
                throw new IllegalStateException("".toString());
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
                ProvidableCompositionLocal profileLocal = ProfileDefaultsKt.getProfileLocal();
                // Returns a new ProfileConfig on each call, built from UserConfig's DEFAULT, the
                // system theme mode, and the flags true and false in that order.
                return new ProfileConfig(UserConfig.Companion.getDEFAULT(), ThemeMode.SystemMode.INSTANCE, true, false);
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
