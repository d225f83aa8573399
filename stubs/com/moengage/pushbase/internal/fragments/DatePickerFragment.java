// Stand-in for MoEngage push-base's DatePickerFragment (not served). The app reaches only its
// static log-message suppliers (names as R8 left them); each returns the log line.
package com.moengage.pushbase.internal.fragments;

public final class DatePickerFragment {
    private DatePickerFragment() {}

    public static String L0() { return "PushBase_DatePickerFragment onCreateDialog() : "; }

    public static String P0() { return "PushBase_DatePickerFragment onDateSet() : "; }
}
