// Stand-in for MoEngage push-base's TimePickerFragment (not served). The app reaches only its
// static log-message suppliers (names as R8 left them); each returns the log line.
package com.moengage.pushbase.internal.fragments;

public final class TimePickerFragment {
    private TimePickerFragment() {}

    public static String E0() { return "PushBase_TimePickerFragment onCreateDialog() : "; }

    public static String L0() { return "PushBase_TimePickerFragment onTimeSet() : "; }

    public static String P0() { return "PushBase_TimePickerFragment onCancel() : "; }
}
