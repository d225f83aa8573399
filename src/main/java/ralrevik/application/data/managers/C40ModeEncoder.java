package ralrevik.application.data.managers;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznk;
import com.google.android.gms.internal.measurement.zzop;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzpa;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.measurement.tasks.F_2;
import app.measurement.tasks.x_2;
import app.prefs.PreferenceStore;

public class C40ModeEncoder
implements F_2,
ua.c_2,
com.twitter.sdk.android.core.internal.scribe.l_2,
io.sentry.hints.l_2 {

    public static C40ModeEncoder instance;
    public static C40ModeEncoder secondaryInstance;
    public final int mode;

    public C40ModeEncoder(int mode) {
        this.mode = mode;
    }

    public static synchronized C40ModeEncoder getInstance() {
        C40ModeEncoder current = instance;
        if (current == null) {
            return instance = new C40ModeEncoder(0);
        }
        return current;
    }

    public static void addFavoriteCoin(String coinSymbol) {
        SharedPreferences.Editor editor = PreferenceStore.editor;
        HashSet<String> defaultSet = new HashSet<String>();
        Set<String> storedSet = PreferenceStore.appPrefs.getStringSet("pref_fav_coins", defaultSet);
        HashSet<String> hashSet = new HashSet<String>(storedSet);
        hashSet.add(coinSymbol);
        SharedPreferences.Editor editor2 = PreferenceStore.editor;
        editor2.putStringSet("pref_fav_coins", hashSet);
        editor2.apply();
    }

    // Packs three C40 values into two codewords
    public static void writeTriplet(ua.d_2 encoderContext, StringBuilder stringBuilder) {
        char first = stringBuilder.charAt(0);
        char second = stringBuilder.charAt(1);
        char third = stringBuilder.charAt(2);
        int value = first * 1600 + second * 40 + third + 1;
        String codewords = new String(new char[]{(char)(value / 256), (char)(value % 256)});
        encoderContext.e.append(codewords);
        stringBuilder.delete(0, 3);
    }

    public static ArrayList getFavoriteCoins(){
        SharedPreferences.Editor editor = PreferenceStore.editor;
        HashSet<String> defaultSet = new HashSet<String>();
        Set<String> storedSet = PreferenceStore.appPrefs.getStringSet("pref_fav_coins", defaultSet);
        HashSet<String> hashSet = new HashSet<String>(storedSet);
        return new ArrayList(hashSet);
    }

    @Override
    public void a(ua.d_2 encoderContext) {
        StringBuilder stringBuilder = new StringBuilder();
        while (encoderContext.c()) {
            char currentChar = encoderContext.b();
            encoderContext.f++;
            int lastCharSize = encodeChar(currentChar, stringBuilder);
            int unwritten = stringBuilder.length() / 3 << 1;
            int codewordCount = encoderContext.a() + unwritten;
            encoderContext.d(codewordCount);
            int available = encoderContext.h.b - codewordCount;
            if (!encoderContext.c()) {
                // At the end of the input, back out characters that cannot complete a triplet
                StringBuilder removed = new StringBuilder();
                if (stringBuilder.length() % 3 == 2 && (available < 2 || available > 2)) {
                    int length = stringBuilder.length();
                    stringBuilder.delete(length - lastCharSize, length);
                    encoderContext.f--;
                    lastCharSize = encodeChar(encoderContext.b(), removed);
                    encoderContext.h = null;
                }
                while (stringBuilder.length() % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    int length = stringBuilder.length();
                    stringBuilder.delete(length - lastCharSize, length);
                    encoderContext.f--;
                    lastCharSize = encodeChar(encoderContext.b(), removed);
                    encoderContext.h = null;
                }
                break;
            }
            if (stringBuilder.length() % 3 == 0 && I0.F_2.C(encoderContext.f, getLatchMode(), encoderContext.a) != getLatchMode()) {
                encoderContext.g = 0;
                break;
            }
        }
        encodeRemaining(encoderContext, stringBuilder);
    }

    public int encodeChar(char c, StringBuilder stringBuilder) {
        if (c == ' ') {
            stringBuilder.append('\u0003');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            stringBuilder.append((char)(c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            stringBuilder.append((char)(c - 65 + 14));
            return 1;
        }
        if (c < ' ') {
            stringBuilder.append('\u0000');
            stringBuilder.append(c);
            return 2;
        }
        if (c >= '!' && c <= '/') {
            stringBuilder.append('\u0001');
            stringBuilder.append((char)(c - '!'));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            stringBuilder.append('\u0001');
            stringBuilder.append((char)(c - 58 + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            stringBuilder.append('\u0001');
            stringBuilder.append((char)(c - 91 + 22));
            return 2;
        }
        if (c >= '`' && c <= '\u007f') {
            stringBuilder.append('\u0002');
            stringBuilder.append((char)(c - 96));
            return 2;
        }
        // Extended characters: shift marker followed by the character minus 128
        stringBuilder.append("\u0001\u001e");
        return encodeChar((char)(c - 128), stringBuilder) + 2;
    }

    public void encodeRemaining(ua.d_2 encoderContext, StringBuilder stringBuilder) {
        int unwritten = stringBuilder.length() / 3 << 1;
        int rest = stringBuilder.length() % 3;
        int codewordCount = encoderContext.a() + unwritten;
        encoderContext.d(codewordCount);
        int available = encoderContext.h.b - codewordCount;
        if (rest == 2) {
            stringBuilder.append('\u0000');
            while (stringBuilder.length() >= 3) {
                writeTriplet(encoderContext, stringBuilder);
            }
            if (encoderContext.c()) {
                encoderContext.e('\u00fe');
            }
        } else if (available == 1 && rest == 1) {
            while (stringBuilder.length() >= 3) {
                writeTriplet(encoderContext, stringBuilder);
            }
            if (encoderContext.c()) {
                encoderContext.e('\u00fe');
            }
            encoderContext.f--;
        } else {
            if (rest != 0) {
                throw new IllegalStateException("Unexpected case. Please report!");
            }
            while (stringBuilder.length() >= 3) {
                writeTriplet(encoderContext, stringBuilder);
            }
            if (available > 0 || encoderContext.c()) {
                encoderContext.e('\u00fe');
            }
        }
        encoderContext.g = 0;
    }

    public int getLatchMode() {
        return 1;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(Object object) {
    }

    @Override
    public final Object zza() {
        switch (mode) {
            case 2: {
                List flagList = x_2.a;
                return zznk.zzb();
            }
            case 3: {
                List flagList = x_2.a;
                return zzmz.zzan();
            }
            case 4: {
                List flagList = x_2.a;
                return zzmz.zzq();
            }
            case 5: {
                List flagList = x_2.a;
                return zzpa.zzf();
            }
            case 6: {
                List flagList = x_2.a;
                return zzmz.zzd();
            }
            case 7: {
                List flagList = x_2.a;
                return zzmz.zzw();
            }
            case 8: {
                List flagList = x_2.a;
                return (int) zzmz.zzh();
            }
            case 9: {
                List flagList = x_2.a;
                return zzmz.zzf();
            }
            case 10: {
                List flagList = x_2.a;
                return zzpb.zza();
            }
            case 11: {
                List flagList = x_2.a;
                return zzov.zza();
            }
            case 12: {
                List flagList = x_2.a;
                return zzph.zzb();
            }
            case 13: {
                List flagList = x_2.a;
                return zzpn.zze();
            }
            case 14: {
                List flagList = x_2.a;
                return zzpg.zzf();
            }
            case 15: {
                List flagList = x_2.a;
                return zzpg.zzd();
            }
            case 16: {
                List flagList = x_2.a;
                return (int) zzmz.zzad();
            }
            default: {
                List flagList = x_2.a;
                return zzop.zzb();
            }
        }
    }
}
