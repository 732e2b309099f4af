package androidx.databinding;

/**
 * The component that the data binding compiler would generate: the app's layouts use no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
