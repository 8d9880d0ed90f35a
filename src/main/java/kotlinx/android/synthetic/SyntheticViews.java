package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Looks up the views behind the kotlinx.android.synthetic properties of main/*, which the retired
 * kotlin-android-extensions compiler plugin generated from the layouts. Written by hand here, as the plugin no longer
 * loads; like the generated ones, a view that is not there (or a fragment without its view) gives null, which the
 * Kotlin callers see as a platform type.
 */
public final class SyntheticViews {
    private SyntheticViews() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : (T) root.findViewById(id);
    }
}
