/*
 * Tests the city picker dialog fragment that ChooseCityActivity shows under the tag "CityPicker".
 * openPicker taps the button, idles the looper and finds the dialog's ListView by a depth-first
 * search of its decor view. The first item is a placeholder that the located city replaces exactly
 * 3 seconds later on Robolectric's paused main-looper clock. Picking that item updates the
 * activity's current-city text, toasts the pick and removes the fragment. Cancelling toasts and
 * leaves the current city unselected.
 */
package com.ym.qqskjj.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ym.qqskjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The city picker of ChooseCityActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

    @Test
    public void locatedCityArrivesAfterThreeSecondsAndAPickIsShown() {
        ChooseCityActivity activity = Robolectric.setupActivity(ChooseCityActivity.class);
        ListView cities = openPicker(activity);
        assertEquals("正在定位…", cities.getItemAtPosition(0));

        // 2,900 ms in, the placeholder is still there; 100 ms more reaches 3,000 ms and the
        // located city appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_900));
        assertEquals("正在定位…", cities.getItemAtPosition(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("定位城市：深圳", cities.getItemAtPosition(0));

        // A click with a null view is enough here, since only position 0 matters to the picker.
        cities.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The current-city text shows the name and its code, 101280601, separated by a comma.
        assertEquals("当前城市：深圳，101280601", ((TextView) activity.findViewById(R.id.currentTV)).getText().toString());
        assertEquals("点击的数据：深圳，101280601", ShadowToast.getTextOfLatestToast());
        // No fragment by that tag remains after a pick, so the picker closed.
        assertNull(picker(activity));
    }

    @Test
    public void cancelToasts() {
        ChooseCityActivity activity = Robolectric.setupActivity(ChooseCityActivity.class);
        openPicker(activity);
        ((AlertDialog) picker(activity).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消选择", ShadowToast.getTextOfLatestToast());
        assertEquals("当前城市：未选择", ((TextView) activity.findViewById(R.id.currentTV)).getText().toString());
    }

    private static ListView openPicker(ChooseCityActivity activity) {
        activity.findViewById(R.id.btn_choose_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return findList(picker(activity).getDialog().getWindow().getDecorView());
    }

    private static DialogFragment picker(ChooseCityActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CityPicker");
    }

    /**
     * Depth-first search returning the first ListView found, or null if the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
