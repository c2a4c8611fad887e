package androidx.fragment.app;

/** Stand-in for AndroidX FragmentManager, which no reachable registry serves: hands on to the platform's FragmentManager. */
public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
