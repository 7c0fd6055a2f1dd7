/*
 * Mixes an API response callback and an analytics event callback with static helpers that name
 * numbered layer and status codes and compose hashes and strings.
 */
package app.component;

import network.ResponseCallback;

import java.util.List;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import kotlin.jvm.internal.Intrinsics;

import responses.ApiResult;

/**
 * Helpers that name layer and status constants and build strings.
 */
public final class TypeNames implements ResponseCallback, ListenerSet.Event<Object> {

    /**
     * An argument that is not an AnalyticsListener throws ClassCastException; null passes the cast
     * and then throws NullPointerException.
     */
    @Override
    public void invoke(Object o) {
        ((AnalyticsListener) o).getClass();
    }

    public static int hashFloatCombine(float value, int acc, int factor) {
        return (Float.hashCode(value) + acc) * factor;
    }

    public TypeNames() {}

    public TypeNames(AnalyticsListener.EventTime op, int index, int offset) {}

    public static String formatIndexedKey(int index, String string, int value) {
        // The int goes to StringBuilder's capacity constructor and never appears in the text:
        // formatIndexedKey(5, "k", 3) returns "k3", and a negative index throws
        // NegativeArraySizeException.
        return new StringBuilder(index).append(string).append(value).toString();
    }

    @Override
    public void onResponse(ApiResult it) {
        // Only rejects a null result; no other work happens.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    public static String layerTypeName(int calculateLength) {
        if (calculateLength == 1) return "PRE_COMP";
        if (calculateLength == 2) return "SOLID";
        if (calculateLength == 3) return "IMAGE";
        if (calculateLength == 4) return "NULL";
        if (calculateLength == 5) return "SHAPE";
        if (calculateLength == 6) return "TEXT";
        if (calculateLength == 7) return "UNKNOWN";
        // Codes outside 1 to 7 return the four-letter string "null", not a null reference.
        return "null";
    }

    public static String formatPair(String string, int index, String sRGB) {
        return string + index + sRGB;
    }

    public static String appendListTo(StringBuilder builder, List values, char divider) {
        // Changes the given builder and returns its whole content. Example: a builder holding "x",
        // the list [1, 2] and ';' give "x[1, 2];".
        return (builder.append(values).append(divider)).toString();
    }

    public static StringBuilder newBuilderWith(String message) {
        return (new StringBuilder()).append(message);
    }

    public static String statusName(int index) {
        if (index == 1) {
            return "PENDING";
        }
        // Any index other than 1 or 2 gives the string "null".
        return (index == 2) ? "READY" : "null";
    }
}
