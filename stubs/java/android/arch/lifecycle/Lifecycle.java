// Stand-in for the Android architecture components' Lifecycle: the current state of an owner.
package android.arch.lifecycle;

public abstract class Lifecycle {

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public abstract State getCurrentState();
}
