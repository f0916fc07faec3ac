package androidx.databinding;

/**
 * The data-binding compiler normally generates this interface, with one getter per binding
 * adapter that is declared as an instance method. The app's bindings call no such adapter, so it
 * has no members.
 */
public interface DataBindingComponent {
}
