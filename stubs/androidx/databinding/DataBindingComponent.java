// Stands in for the AndroidX data-binding runtime (androidx.databinding), which is not served here.
package androidx.databinding;

/** Marker for the component a binding is created with; the project's bindings use none. */
public interface DataBindingComponent {
}
