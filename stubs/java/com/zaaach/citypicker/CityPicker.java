// Stand-in for the CityPicker library (com.zaaach.citypicker), which no registry serves:
// the builder that opens the picker dialog on an activity and hands it a located city.
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.LocatedCity;

public class CityPicker {
    static final String TAG = "CityPicker";

    private FragmentManager fragmentManager;
    private LocatedCity locatedCity;
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** null: the picker asks for a location (OnPickListener.onLocate) when it opens. */
    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setLocatedCity(locatedCity);
        dialog.setOnPickListener(onPickListener);
        dialog.show(fragmentManager, TAG);
    }

    /** Hands the result of a location to the picker open on this activity, if any. */
    public void locateComplete(LocatedCity city, int state) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) fragment).locationChanged(city, state);
        }
    }
}
