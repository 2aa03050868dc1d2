package androidx.databinding;

/** The app's binding component: its bindings call no instance binding adapters, so it holds none. */
public interface DataBindingComponent {
}
