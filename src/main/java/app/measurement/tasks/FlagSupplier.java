/*
 * Supplies one value chosen by an integer id. The id is fixed at construction, and each get() call
 * switches on it, calls one static accessor and returns that accessor's result as an Object. Ids 0
 * through 16 each map to their own accessor. For ids 4, 7, 10 and 11 the result is narrowed with
 * an int cast first, so callers receive an Integer.
 */
package app.measurement.tasks;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznf;
import com.google.android.gms.internal.measurement.zznl;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.internal.measurement.zzoi;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.internal.measurement.zzpa;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpn;

public final class FlagSupplier implements AccountUiState {

    /**
     * Read on every get() call and never changed, so one instance always calls the same accessor,
     * though that accessor's result can differ between calls.
     */
    public final int flagId;

    public FlagSupplier(int flagId) {
        this.flagId = flagId;
    }

    @Override
    public final Object get() {
        switch (this.flagId) {
            case 0:
                return zznx.zzc();
            case 1:
                return zzmz.zzay();
            case 2:
                return zzmz.zzr();
            case 3:
                return zzmz.zzp();
            case 4:
                return (int) zzmz.zzal();
            case 5:
                return zzmz.zzt();
            case 6:
                return zzpa.zza();
            case 7:
                return (int) zzmz.zzc();
            case 8:
                return zzmz.zzap();
            case 9:
                return zzmz.zzaq();
            case 10:
                return (int) zzmz.zzag();
            case 11:
                return (int) zznf.zza();
            case 12:
                return zzpn.zzc();
            case 13:
                return zzoi.zzb();
            case 14:
                return zzpg.zzh();
            case 15:
                return zzpg.zzi();
            case 16:
                return zznl.zzb();
            // Any id outside 0 to 16, negative ones included, lands here rather than failing.
            default:
                return zzoj.zzc();
        }
    }
}
