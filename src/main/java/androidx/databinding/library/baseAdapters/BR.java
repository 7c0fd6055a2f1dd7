/*
 * Bindable-property ids for the adapters library, holding only _all, the id that covers every
 * property.
 */
package androidx.databinding.library.baseAdapters;

/** Binding ids of the databinding-adapters module, as the data-binding compiler generates them. */
public class BR {
    public static final int _all = 0;
}
