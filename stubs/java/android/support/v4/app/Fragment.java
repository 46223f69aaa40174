// Stand-in for the Android support library's Fragment: the framework Fragment, so that
// <fragment android:name=...> tags in layouts are inflated by the framework.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
