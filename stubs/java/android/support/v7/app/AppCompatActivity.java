// Stand-in for the Android support library's AppCompatActivity: a framework Activity that is a
// LifecycleOwner and reaches its fragments through the support FragmentManager wrapper.
package android.support.v7.app;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity implements LifecycleOwner {
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public State getCurrentState() {
            return state;
        }
    };

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public FragmentManager getSupportFragmentManager() {
        // Each call gives a new wrapper around the framework fragment manager, unlike the support
        // library, whose FragmentActivity keeps one support fragment manager of its own.
        return new FragmentManager(getFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = Lifecycle.State.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        state = Lifecycle.State.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        state = Lifecycle.State.RESUMED;
    }

    @Override
    protected void onPause() {
        state = Lifecycle.State.STARTED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        state = Lifecycle.State.CREATED;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        state = Lifecycle.State.DESTROYED;
        super.onDestroy();
    }
}
