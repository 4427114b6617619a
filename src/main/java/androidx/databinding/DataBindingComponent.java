package androidx.databinding;

/**
 * Build-generated in an Android Gradle build (the data-binding compiler writes it into the app). The app declares
 * no binding adapters of its own, so it has no getters: the bindings only hand the component on.
 */
public interface DataBindingComponent {
}
