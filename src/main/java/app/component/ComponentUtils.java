/*
 * Groups unrelated static helpers with an event callback for analytics listeners. The helpers
 * cover service loading for the main coroutine dispatcher, hash and string composition, a linear
 * float mapping, a map copy, a cached provider for the app component and layer-type checks.
 */
package app.component;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

/**
 * Shared helpers for hashing, string building and component providers.
 */
public final class ComponentUtils implements ListenerSet.Event<AnalyticsListener> {

    /**
     * A null listener throws NullPointerException from getClass().
     */
    @Override
    public void invoke(AnalyticsListener o) {
        o.getClass();
    }

    public ComponentUtils(int pool, long interval, AnalyticsListener.EventTime operation) {}

    /**
     * Returns an iterator over a single AndroidDispatcherFactory; anything thrown while building
     * it is rethrown as ServiceConfigurationError with the same message and cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable ex) {
            throw new ServiceConfigurationError(ex.getMessage(), ex);
        }
    }

    public static int hashListCode(List list, int initial, int factor) {
        // Int arithmetic wraps on overflow. Example: hash 10, initial 5 and factor 31 give
        // (10+5)*31 = 465.
        return (list.hashCode() + initial) * factor;
    }

    public static String appendClassName(Class clazz, StringBuilder string, String prefix, com.google.gson.JsonElement value) {
        return (string.append(clazz.getSimpleName()).append(prefix).append(value)).toString();
    }

    public static float mapRange(float value, float min, float width, float destination) {
        // Example: value 5, min 2, width 3 and destination 1 give (5-2)*3+1 = 10.
        return ((value - min) * width) + destination;
    }

    public static String concatKey(String string, int offset, String separator, int index) {
        return string + offset + separator + index;
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copies first, so later changes to the passed map do not show through the returned
        // read-only view.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Provider providerFor(AppComponent appComponent, int factory) {
        // DoubleCheck memoizes, so the ComponentProvider for this factory number runs at most once
        // per returned provider.
        return DoubleCheck.provider(new AppComponent.ComponentProvider<>(appComponent, factory));
    }

    public static int normalizeLayerType(int layer) {
        if(layer == 1) return 1;
        else if(layer == 2) return 2;
        else if(layer == 3) return 3;
        else if(layer == 4) return 4;
        // Only 1 to 4 pass through unchanged; any other value throws NullPointerException, because
        // throw null throws that.
        throw null;
    }

    public static final boolean isSpecialLayerType(int type) {
        return type == 6 || type == 4;
    }
}
