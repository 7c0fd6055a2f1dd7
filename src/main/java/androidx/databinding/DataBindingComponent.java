package androidx.databinding;

/**
 * The component interface that the data-binding compiler would generate. The app's binding
 * adapters are all static, so the component has no getters; bindings pass it on unchanged.
 */
public interface DataBindingComponent {
}
