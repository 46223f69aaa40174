// Stand-in for the Android data binding library's DataBindingComponent (the project has no
// binding adapters, so it is empty).
package android.databinding;

public interface DataBindingComponent {
}
