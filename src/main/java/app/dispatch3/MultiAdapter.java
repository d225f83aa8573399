/*
 * A single class stands in for many single-method callback interfaces, and the final id passed to
 * the constructor picks the branch that accept, apply, parse, l and onCompleted run; every other
 * method ignores id. Its jobs include reading cursor rows, encoding a report as UTF-8 JSON bytes,
 * parsing a build-id mapping from JSON, and rebuilding media objects from a Bundle. It also finds
 * an extractor constructor by reflection, scores codec names, applies a signed power curve and
 * turns on report features once a gate completes. Apart from id it keeps no instance state, though
 * the default onCompleted branch writes the static ReportMonitor.enabled flag. The caller must
 * pair each id with the interface the instance is used through, because any id that no case
 * matches falls into that method's default branch and casts the argument to that branch's type.
 */
package app.dispatch3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.JsonReader;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;

import arrayutil.ArrayUtil;

import callbacks.IndexedCallback;

import codec.CodecInfo;
import codec.CodecSelector;

import colorspace.ColorSpaceData;
import colorspace.DoubleTransform;

import container.ContainerExtractor;

import datasource.Source;
import datasource.SourceFactory;
import datasource.SourceRequest;
import datasource.Sources;

import encoder.JsonEncoder;

import events.EventBus;

import eventtransport.Encoding;
import eventtransport.Transformer;

import extractor.ExtractorFactory;
import extractor.ExtractorRegistry;
import extractor.StreamExtractor;

import features.FeatureGate;

import io.sentry.j1_2;

import mapping.Mapper;

import mediautil.BundleHelper;
import mediautil.Consumer;
import mediautil.Listeners;
import mediautil.Platform;

import monitor.ReportMonitor;

import pipeline.Step;

import report.ReportJson;

import reportmodel.BuildIdMapping;
import reportmodel.Report;

import safety.CrashShield;

import sdk.SdkCore;
import sdk.SdkRuntime;

import sender.ReportSender;

import state.StateRegistry;

import storage.EventStore;

import textutil.Strings;

import versions.LibraryVersions;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Shared callback implementation; the id chosen at construction selects which behaviour
 * the interface methods run.
 */
public final class MultiAdapter implements Mapper, SourceFactory, DoubleTransform, Step,
        androidx.media3.common.d_2.a_2, Listeners.Event, Consumer, CodecSelector.ScoreProvider,
        ExtractorRegistry.Loader.ConstructorSupplier, ExtractorFactory, FeatureGate.Callback,
        EventStore.CursorFunction, LibraryVersions.VersionExtractor, ReportJson.ObjectParser, Transformer,
        io.sentry.util.d_2.a_2, io.sentry.v0_2.b_2, io.sentry.transport.d_2, io.sentry.w0_2 {

    /**
     * Never changes after construction; any value no switch names selects the default branch of
     * each switch method.
     */
    public final int id;

    /**
     * Any int is accepted without checks, so a wrong id shows up only later, as a cast failure or
     * an unexpected branch.
     */
    public MultiAdapter(int id) {
        this.id = id;
    }

    /**
     * The body is empty, so calls through this interface have no effect whatever the target.
     */
    @Override
    public final void a(j1_2 target) {}

    @Override
    public final void accept(Object obj) {
        // Id 12 treats the argument as an EventBus.Listener; every other id casts it to
        // io.sentry.hints.i_2, so passing the wrong kind throws ClassCastException.
        switch (id) {
            case 12:
                ((EventBus.Listener) obj).notifyEvent();
                return;
            default:
                {
                    io.sentry.hints.i_2 hint = (io.sentry.hints.i_2) obj;
                    Charset charset = io.sentry.o0_2.g;
                    hint.a();
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The local copy shadows the field; the switch below reads only this copy.
        int id = this.id;
        Long l = null;
        switch (id) {
            case 0:
                // contains compares with equals, so an empty list gives false and [false, true]
                // gives true.
                return ((List) obj).contains(Boolean.TRUE);
            case 2:
                {
                    // Whatever list comes in, id 2 returns null.
                    List list = (List) obj;
                    StateRegistry.Entry entry = StateRegistry.DEFAULT_ENTRY;
                    return null;
                }
            case 20:
                {
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = EventStore.ENCODING;
                    // Each call moves the cursor on by one row; with a single row holding 42, the
                    // first call returns 42 and the second returns null because no row is left.
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : l;
                }
            case 21:
                // Id 21 reports whether a next row exists and advances the cursor onto it as it
                // does so.
                return ((Cursor) obj).moveToNext();
            default:
                {
                    // Any id other than 0, 2, 20 and 21 lands here and must receive a Report; the
                    // call on INSTANCE throws NullPointerException if it is null.
                    Report report = (Report) obj;
                    ReportSender.INSTANCE.getClass();
                    // The JSON text is turned into UTF-8 bytes, so a report holding a two-byte
                    // character such as é grows by one byte over its character count.
                    return ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
                }
        }
    }

    /**
     * Ignores id. The static isAvailable method is invoked through reflection with a null
     * receiver; only a Boolean.TRUE result yields the extractor's int constructor, and a false or
     * null result yields null.
     */
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int[] order = ExtractorRegistry.ORDER;
        // If either class is not present, Class.forName throws ClassNotFoundException, so callers
        // see an exception rather than a null in that case.
        return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null))
                ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class)
                .getConstructor(int.class) : null;
    }

    @Override
    public final StreamExtractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final Source create(SourceRequest request) {
        // Every request gets the default options, whatever this instance's id is.
        return Sources.create(request, SourceFactory.Options.Default.INSTANCE);
    }

    @Override
    public final long e() {
        int state = io.sentry.android.core.a_2.s;
        // The value is milliseconds since boot, not counting time in deep sleep, so it suits
        // measuring intervals but not wall-clock time.
        return SystemClock.uptimeMillis();
    }

    public final StreamExtractor[] createExtractors() {
        // A new array and a new extractor are built on each call, so no two callers share an
        // extractor instance.
        return new StreamExtractor[]{new ContainerExtractor()};
    }

    @Override
    public final int getScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecSelector.NAME_PATTERN;
        // The prefix test is case-sensitive: "OMX.google.aac.decoder" scores 1, while
        // "omx.google.aac.decoder" and any other vendor name score 0.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Id 23 hands the reader to ReportJson.parseItem; every other id parses the object below
        // into a BuildIdMapping.
        switch (this.id) {
            case 23:
                return ReportJson.parseItem(jsonReader);
            default:
                JsonEncoder encoder = ReportJson.ENCODER;
                // The reader must be positioned on the start of an object; beginObject throws
                // otherwise.
                jsonReader.beginObject();
                String str = null;
                String str2 = null;
                String str3 = null;
                // Names other than the three known ones are skipped with skipValue, so extra
                // fields are tolerated; a repeated known name overwrites the earlier value.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    if (nextName.equals("arch")) {
                        str = jsonReader.nextString();
                        if (str == null) {
                            throw new NullPointerException("Null arch");
                        }
                    } else if (nextName.equals("libraryName")) {
                        str2 = jsonReader.nextString();
                        if (str2 == null) {
                            throw new NullPointerException("Null libraryName");
                        }
                    } else if (nextName.equals("buildId")) {
                        str3 = jsonReader.nextString();
                        if (str3 == null) {
                            throw new NullPointerException("Null buildId");
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                }
                // The closing brace is consumed, so the reader ends just past this object and a
                // caller can keep reading any enclosing array.
                jsonReader.endObject();
                // All three properties are required; the mapping is built only when each one was
                // seen.
                if (str != null && str2 != null && str3 != null) {
                    return new BuildIdMapping(str, str2, str3);
                }
                // Each missing name is appended with a leading space in arch, libraryName, buildId
                // order, so input carrying only arch yields the suffix " libraryName buildId".
                StringBuilder sb2 = new StringBuilder();
                if (str == null) {
                    sb2.append(" arch");
                }
                if (str2 == null) {
                    sb2.append(" libraryName");
                }
                if (str3 == null) {
                    sb2.append(" buildId");
                }
                throw new IllegalStateException(Strings.concat("Missing required properties:", sb2));
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.common.o_2.c_2) obj).g();
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // The minSdkVersion field exists only from API level 24, so older devices and a null
        // ApplicationInfo both get an empty string; an app with minSdk 21 on API 30 gets "21".
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public final void k(io.sentry.v0_2 scope) {
        TaggedDispatcher callback = new TaggedDispatcher(scope, 24);
        synchronized (scope.o) {
            callback.accept(scope.r);
            io.sentry.t0_2 context = scope.r;
            io.sentry.protocol.r_2 contextId = context.a;
            io.sentry.d_2 contextData = context.e;
            return;
        }
    }

    @Override
    public final androidx.media3.common.d_2 l(Bundle bundle) {
        int id = this.id;
        byte[] noBytes = null;
        int index = 0;
        switch (id) {
            case 6:
                {
                    androidx.media3.common.h_2 defaultFormat = androidx.media3.common.h_2.Z;
                    androidx.media3.common.h_2.a_2 builder = new androidx.media3.common.h_2.a_2();
                    // The class loader is set before any parcelable is read, so that the Metadata
                    // and DrmInitData values can be unparcelled.
                    if (bundle != null) {
                        ClassLoader classLoader = BundleHelper.class.getClassLoader();
                        int sdkInt = Platform.SDK_INT;
                        bundle.setClassLoader(classLoader);
                    }
                    // Each missing string key falls back to the matching field of the default
                    // instance Z, so a bundle with no values still yields a full object.
                    String string = bundle.getString(androidx.media3.common.h_2.a0);
                    androidx.media3.common.h_2 defaults = androidx.media3.common.h_2.Z;
                    String defaultValue = defaults.a;
                    builder.a = string == null ? defaultValue : string;
                    String string1 = bundle.getString(androidx.media3.common.h_2.b0);
                    builder.b = string1 == null ? defaults.b : string1;
                    String string2 = bundle.getString(androidx.media3.common.h_2.c0);
                    builder.c = string2 == null ? defaults.c : string2;
                    builder.d = bundle.getInt(androidx.media3.common.h_2.d0, defaults.d);
                    builder.e = bundle.getInt(androidx.media3.common.h_2.e0, defaults.e);
                    builder.f = bundle.getInt(androidx.media3.common.h_2.f0, defaults.f);
                    builder.g = bundle.getInt(androidx.media3.common.h_2.g0, defaults.h);
                    String string3 = bundle.getString(androidx.media3.common.h_2.h0);
                    builder.h = string3 == null ? defaults.m : string3;
                    Metadata metadata = (Metadata) bundle.getParcelable(androidx.media3.common.h_2.i0);
                    builder.i = metadata == null ? defaults.n : metadata;
                    String string4 = bundle.getString(androidx.media3.common.h_2.j0);
                    builder.j = string4 == null ? defaults.p : string4;
                    String string5 = bundle.getString(androidx.media3.common.h_2.k0);
                    builder.k = string5 == null ? defaults.s : string5;
                    builder.l = bundle.getInt(androidx.media3.common.h_2.l0, defaults.v);
                    ArrayList list = new ArrayList<>();
                    // Byte arrays are stored under numbered keys until the first missing one.
                    while (true) {
                        // The index is written in base 36, so entries 0, 10 and 36 use the
                        // suffixes "_0", "_a" and "_10"; if "_1" is absent, "_2" is never read.
                        byte[] byteArray = bundle.getByteArray(androidx.media3.common.h_2.m0 + "_"
                                + Integer.toString(index, 36));
                        // The first missing key ends the loop; every other field is read only
                        // then, and this return is the loop's sole way out.
                        if (byteArray == null) {
                            builder.m = list;
                            builder.n = (DrmInitData) bundle.getParcelable(androidx.media3.common.h_2.n0);
                            builder.o = bundle.getLong(androidx.media3.common.h_2.o0, defaults.y);
                            builder.p = bundle.getInt(androidx.media3.common.h_2.p0, defaults.H);
                            builder.q = bundle.getInt(androidx.media3.common.h_2.q0, defaults.I);
                            builder.r = bundle.getFloat(androidx.media3.common.h_2.r0, defaults.J);
                            builder.s = bundle.getInt(androidx.media3.common.h_2.s0, defaults.K);
                            builder.t = bundle.getFloat(androidx.media3.common.h_2.t0, defaults.L);
                            builder.u = bundle.getByteArray(androidx.media3.common.h_2.u0);
                            builder.v = bundle.getInt(androidx.media3.common.h_2.v0, defaults.N);
                            Bundle nested = bundle.getBundle(androidx.media3.common.h_2.w0);
                            // The nested value is decoded only when present; otherwise builder.w
                            // keeps whatever value the builder starts with.
                            if (nested != null) {
                                builder.w = (androidx.media3.common.e_2) androidx.media3.common.e_2.p.l(nested);
                            }
                            builder.x = bundle.getInt(androidx.media3.common.h_2.x0, defaults.P);
                            builder.y = bundle.getInt(androidx.media3.common.h_2.y0, defaults.Q);
                            builder.z = bundle.getInt(androidx.media3.common.h_2.z0, defaults.R);
                            builder.A = bundle.getInt(androidx.media3.common.h_2.A0, defaults.S);
                            builder.B = bundle.getInt(androidx.media3.common.h_2.B0, defaults.T);
                            builder.C = bundle.getInt(androidx.media3.common.h_2.C0, defaults.U);
                            builder.D = bundle.getInt(androidx.media3.common.h_2.E0, defaults.V);
                            builder.E = bundle.getInt(androidx.media3.common.h_2.F0, defaults.W);
                            builder.F = bundle.getInt(androidx.media3.common.h_2.D0, defaults.X);
                            return new androidx.media3.common.h_2(builder);
                        }
                        list.add(byteArray);
                        index++;
                    }
                }
            case 7:
                {
                    String string = bundle.getString(androidx.media3.common.j_2.e_2.m);
                    // A missing id string throws NullPointerException here, and a malformed one
                    // makes UUID.fromString throw IllegalArgumentException.
                    string.getClass();
                    UUID uuid = UUID.fromString(string);
                    Uri uri = (Uri) bundle.getParcelable(androidx.media3.common.j_2.e_2.n);
                    BaseBundle empty = Bundle.EMPTY;
                    BaseBundle nested = bundle.getBundle(androidx.media3.common.j_2.e_2.p);
                    if (nested == null) {
                        nested = empty;
                    }
                    com.google.common.collect.x_2 headers;
                    // The check compares identity, so only a missing bundle takes the shared empty
                    // value T_2.h; a bundle that is present but empty still goes through the copy
                    // below.
                    if (nested == empty) {
                        headers = com.google.common.collect.T_2.h;
                    } else {
                        HashMap map = new HashMap<>();
                        if (nested != empty) {
                            for (String key : nested.keySet()) {
                                // getString yields null for values that are not strings, so such
                                // keys are dropped from the header map.
                                String value = nested.getString(key);
                                if (value != null) {
                                    map.put(key, value);
                                }
                            }
                        }
                        headers = com.google.common.collect.x_2.b(map);
                    }
                    boolean firstFlag = bundle.getBoolean(androidx.media3.common.j_2.e_2.s, false);
                    boolean secondFlag = bundle.getBoolean(androidx.media3.common.j_2.e_2.v, false);
                    boolean thirdFlag = bundle.getBoolean(androidx.media3.common.j_2.e_2.w, false);
                    ArrayList list = new ArrayList<>();
                    ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(androidx.media3.common.j_2.e_2.x);
                    // A missing integer list is replaced by the empty list created just above it.
                    com.google.common.collect.w_2 integers = com.google.common.collect.w_2.j(integerArrayList != null
                            ? integerArrayList : list);
                    byte[] byteArray = bundle.getByteArray(androidx.media3.common.j_2.e_2.y);
                    androidx.media3.common.j_2.e_2.a_2 builder = new androidx.media3.common.j_2.e_2.a_2(uuid);
                    builder.b = uri;
                    builder.c = com.google.common.collect.x_2.b(headers);
                    // The flags map to the builder by key: s sets d, v sets e and w sets f,
                    // whatever order the assignments appear in.
                    builder.d = firstFlag;
                    builder.f = thirdFlag;
                    builder.e = secondFlag;
                    builder.g = com.google.common.collect.w_2.j(integers);
                    // The array is copied, so the built object shares no storage with the bundle;
                    // an absent array leaves the field null.
                    builder.h = byteArray != null ? Arrays.copyOf(byteArray, byteArray.length) : noBytes;
                    return new androidx.media3.common.j_2.e_2(builder);
                }
            case 8:
                {
                    androidx.media3.common.k_2.a_2 builder = new androidx.media3.common.k_2.a_2();
                    // Text fields are read as they are; an absent key gives null.
                    builder.a = bundle.getCharSequence(androidx.media3.common.k_2.a0);
                    builder.b = bundle.getCharSequence(androidx.media3.common.k_2.b0);
                    builder.c = bundle.getCharSequence(androidx.media3.common.k_2.c0);
                    builder.d = bundle.getCharSequence(androidx.media3.common.k_2.d0);
                    builder.e = bundle.getCharSequence(androidx.media3.common.k_2.e0);
                    builder.f = bundle.getCharSequence(androidx.media3.common.k_2.f0);
                    builder.g = bundle.getCharSequence(androidx.media3.common.k_2.g0);
                    byte[] byteArray = bundle.getByteArray(androidx.media3.common.k_2.j0);
                    String byteTypeKey = androidx.media3.common.k_2.C0;
                    // containsKey tells an absent key from a stored 0, so a missing key gives null
                    // here instead of 0.
                    Integer integer = bundle.containsKey(byteTypeKey) ? Integer.valueOf(bundle.getInt(byteTypeKey)) : null;
                    // clone gives the object its own copy of the bytes; a missing array stays
                    // null.
                    builder.j = byteArray != null ? (byte[]) byteArray.clone() : noBytes;
                    builder.k = integer;
                    builder.l = (Uri) bundle.getParcelable(androidx.media3.common.k_2.k0);
                    builder.x = bundle.getCharSequence(androidx.media3.common.k_2.v0);
                    builder.y = bundle.getCharSequence(androidx.media3.common.k_2.w0);
                    builder.z = bundle.getCharSequence(androidx.media3.common.k_2.x0);
                    builder.C = bundle.getCharSequence(androidx.media3.common.k_2.A0);
                    builder.D = bundle.getCharSequence(androidx.media3.common.k_2.B0);
                    builder.E = bundle.getCharSequence(androidx.media3.common.k_2.D0);
                    builder.G = bundle.getBundle(androidx.media3.common.k_2.G0);
                    String firstRatingKey = androidx.media3.common.k_2.h0;
                    // A rating is decoded only when its key exists and holds a bundle; otherwise
                    // builder.h keeps its starting value.
                    if (bundle.containsKey(firstRatingKey)) {
                        Bundle nested = bundle.getBundle(firstRatingKey);
                        if (nested != null) {
                            builder.h = (androidx.media3.common.p_2) androidx.media3.common.p_2.b.l(nested);
                        }
                    }
                    String secondRatingKey = androidx.media3.common.k_2.i0;
                    if (bundle.containsKey(secondRatingKey)) {
                        Bundle nested = bundle.getBundle(secondRatingKey);
                        if (nested != null) {
                            builder.i = (androidx.media3.common.p_2) androidx.media3.common.p_2.b.l(nested);
                        }
                    }
                    // Numeric and boolean fields are set only when their key exists, so absent
                    // keys keep the builder's own defaults rather than the 0 or false that getInt
                    // and getBoolean would return.
                    String firstIntKey = androidx.media3.common.k_2.l0;
                    if (bundle.containsKey(firstIntKey)) {
                        builder.m = bundle.getInt(firstIntKey);
                    }
                    String secondIntKey = androidx.media3.common.k_2.m0;
                    if (bundle.containsKey(secondIntKey)) {
                        builder.n = bundle.getInt(secondIntKey);
                    }
                    String thirdIntKey = androidx.media3.common.k_2.n0;
                    if (bundle.containsKey(thirdIntKey)) {
                        builder.o = bundle.getInt(thirdIntKey);
                    }
                    String firstBooleanKey = androidx.media3.common.k_2.F0;
                    if (bundle.containsKey(firstBooleanKey)) {
                        builder.p = bundle.getBoolean(firstBooleanKey);
                    }
                    String secondBooleanKey = androidx.media3.common.k_2.o0;
                    if (bundle.containsKey(secondBooleanKey)) {
                        builder.q = bundle.getBoolean(secondBooleanKey);
                    }
                    String fourthIntKey = androidx.media3.common.k_2.p0;
                    if (bundle.containsKey(fourthIntKey)) {
                        builder.r = bundle.getInt(fourthIntKey);
                    }
                    String fifthIntKey = androidx.media3.common.k_2.q0;
                    if (bundle.containsKey(fifthIntKey)) {
                        builder.s = bundle.getInt(fifthIntKey);
                    }
                    String sixthIntKey = androidx.media3.common.k_2.r0;
                    if (bundle.containsKey(sixthIntKey)) {
                        builder.t = bundle.getInt(sixthIntKey);
                    }
                    String seventhIntKey = androidx.media3.common.k_2.s0;
                    if (bundle.containsKey(seventhIntKey)) {
                        builder.u = bundle.getInt(seventhIntKey);
                    }
                    String eighthIntKey = androidx.media3.common.k_2.t0;
                    if (bundle.containsKey(eighthIntKey)) {
                        builder.v = bundle.getInt(eighthIntKey);
                    }
                    String ninthIntKey = androidx.media3.common.k_2.u0;
                    if (bundle.containsKey(ninthIntKey)) {
                        builder.w = bundle.getInt(ninthIntKey);
                    }
                    String tenthIntKey = androidx.media3.common.k_2.y0;
                    if (bundle.containsKey(tenthIntKey)) {
                        builder.A = bundle.getInt(tenthIntKey);
                    }
                    String eleventhIntKey = androidx.media3.common.k_2.z0;
                    if (bundle.containsKey(eleventhIntKey)) {
                        builder.B = bundle.getInt(eleventhIntKey);
                    }
                    String twelfthIntKey = androidx.media3.common.k_2.E0;
                    if (bundle.containsKey(twelfthIntKey)) {
                        builder.F = bundle.getInt(twelfthIntKey);
                    }
                    return new androidx.media3.common.k_2(builder);
                }
            case 9:
                {
                    // When keys are missing, the window index and position fall back to 0 and the
                    // placeholder flag to false.
                    int windowIndex = bundle.getInt(androidx.media3.common.Timeline.b_2.i, 0);
                    long duration = bundle.getLong(androidx.media3.common.Timeline.b_2.m, -9223372036854775807L);
                    long position = bundle.getLong(androidx.media3.common.Timeline.b_2.n, 0L);
                    boolean placeholder = bundle.getBoolean(androidx.media3.common.Timeline.b_2.p, false);
                    Bundle nested = bundle.getBundle(androidx.media3.common.Timeline.b_2.s);
                    // A missing nested bundle yields the shared instance a_2.h instead of a
                    // decoded one.
                    androidx.media3.common.a_2 state = nested != null
                            ? (androidx.media3.common.a_2) androidx.media3.common.a_2.v.l(nested)
                            : androidx.media3.common.a_2.h;
                    androidx.media3.common.Timeline.b_2 period;
                    // result and period name one object; the values read above are passed to it
                    // through i, and that same object is returned.
                    androidx.media3.common.Timeline.b_2 result = period = new androidx.media3.common.Timeline.b_2();
                    period.i(null, null, windowIndex, duration, position, state, placeholder);
                    return result;
                }
            default:
                {
                    String groupKey = androidx.media3.common.w_2.a_2.f;
                    androidx.camera.core.impl.C0_2 creator = androidx.media3.common.t_2.i;
                    Bundle nested = bundle.getBundle(androidx.media3.common.w_2.a_2.f);
                    // The nested group bundle is required; when it is missing, getClass throws
                    // NullPointerException before any decoding.
                    nested.getClass();
                    androidx.media3.common.t_2 group = (androidx.media3.common.t_2) creator.l(nested);
                    // The fallback arrays are zero-filled and sized to group.a; the boolean array
                    // below is built the same way.
                    int[] ints = ArrayUtil.firstNonNull(bundle.getIntArray(androidx.media3.common.w_2.a_2.h),
                            new int[group.a]);
                    boolean[] flags = ArrayUtil.firstNonNull(bundle.getBooleanArray(androidx.media3.common.w_2.a_2.i),
                            new boolean[group.a]);
                    // A missing flag is read as false.
                    boolean flag = bundle.getBoolean(androidx.media3.common.w_2.a_2.m, false);
                    return new androidx.media3.common.w_2.a_2(group, flag, ints, flags);
                }
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch (id) {
            case 17:
                {
                    SdkRuntime runtime = SdkRuntime.INSTANCE;
                    // Id 17 acts only when this callback reports enabled and SdkCore.isEnabled()
                    // also returns true; the checks are then registered for crash, error and ANR
                    // reports, in that order, each with its own callback.
                    if (enabled && SdkCore.isEnabled()) {
                        FeatureGate gate = FeatureGate.INSTANCE;
                        FeatureGate.Feature crashReport = FeatureGate.Feature.CrashReport;
                        FeatureGate.checkFeature(new androidx.camera.core.impl.C0_2(17), crashReport);
                        FeatureGate.Feature errorReport = FeatureGate.Feature.ErrorReport;
                        FeatureGate.checkFeature(new androidx.camera.core.impl.D0_2(17), errorReport);
                        FeatureGate.Feature anrReport = FeatureGate.Feature.AnrReport;
                        FeatureGate.checkFeature(new IndexedCallback(19), anrReport);
                    }
                    return;
                }
            default:
                // Other ids act only on true. If CrashShield has flagged ReportMonitor, nothing is
                // started at all.
                if (enabled) {
                    ReportMonitor monitor = ReportMonitor.INSTANCE;
                    if (!CrashShield.isCrashing(ReportMonitor.class)) {
                        try {
                            // The static flag is set before start, so it stays true even when
                            // start throws; the throwable goes to CrashShield.handleThrowable and
                            // does not reach the caller.
                            ReportMonitor.enabled = true;
                            ReportMonitor.INSTANCE.start();
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(ReportMonitor.class, e);
                        }
                    }
                }
                return;
        }
    }

    // Piecewise gamma encoding applied to the magnitude, with the input's sign restored.
    @Override
    public final double transform(double value) {
        float[] values = ColorSpaceData.VALUES;
        double magnitude;
        // The sign is stripped first so that the power step never sees a negative base; -0.0 takes
        // the else branch, since -0.0 < 0.0 is false.
        if (value < 0.0) {
            magnitude = -value;
        } else {
            magnitude = value;
        }
        double divisor;
        // Magnitudes below the threshold are only divided, with no power step; for -0.001 the
        // result is 0.001 / 0.0773994 ≈ 0.01292, and the sign is then put back to give -0.01292.
        if (magnitude >= 0.0031308049535603718) {
            // Above the threshold, 0.5 gives 0.5^0.41667 ≈ 0.74915; subtracting 0.05213 leaves
            // 0.69702, and dividing by 0.94787 gives about 0.73536.
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            divisor = 0.07739938080495357;
        }
        // copySign puts the input's sign back on the result, so the curve is odd-symmetric:
        // transform(-x) equals -transform(x).
        return Math.copySign(magnitude / divisor, value);
    }
}
