package androidx.databinding;

/**
 * Data binding's per-app component: this app has no binding adapters that need an instance, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
