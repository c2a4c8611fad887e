package androidx.fragment.app;

/** Stand-in for AndroidX Fragment, which no reachable registry serves: the platform Fragment under the AndroidX name. */
public class Fragment extends android.app.Fragment {
}
