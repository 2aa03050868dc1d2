package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates for each app: it
 * lists the app's instance binding adapters. The app's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
