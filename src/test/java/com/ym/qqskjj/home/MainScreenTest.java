/*
 * Drives MainActivity under Robolectric to check its five bottom tabs, the double-Back exit and
 * the County, Global and VR lists. Each test builds a fresh activity through start. tab clicks a
 * radio button, drains the main looper and then looks the fragment up by the tag "fragment" plus
 * the tab index, so indexes 0 to 4 must match the tags the activity gives its fragments.
 * StandIns.start runs once before any test in the class.
 */
package com.ym.qqskjj.home;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ym.qqskjj.R;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.home.adapter.CountyAdapter;
import com.ym.qqskjj.home.adapter.MapAdapter;
import com.ym.qqskjj.home.adapter.VRAdapter;
import com.ym.qqskjj.me.MyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's five tabs, double Back, and the County / Global / VR lists. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs once for the whole class, before the first activity is built.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() only drives the lifecycle; idling the main looper also runs work posted during
        // start-up before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment tab(MainActivity main, int id, int index) {
        main.findViewById(id).performClick();
        // Idling lets any posted fragment transaction finish, so the tag lookup sees the tab that
        // was just clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("fragment" + index);
    }

    @Test
    public void fiveTabsSwitchByHideAndShowAndKeepTheirViews() {
        MainActivity main = start();
        FragmentManager fm = main.getSupportFragmentManager();
        // Tag fragment0 is the home tab, shown at launch.
        Fragment home = fm.findFragmentByTag("fragment0");
        assertTrue(home instanceof CamerFragment);
        assertTrue(home.isVisible());
        // Kept so the test can prove later that going back to home reuses this exact view instead
        // of building a new one.
        View homeView = home.getView();

        // ids[i] opens tab index i + 1, so the loop walks tags fragment1 to fragment4 in order,
        // and home must stay hidden after every switch.
        int[] ids = {R.id.rb_county, R.id.rb_gloable, R.id.rb_vr, R.id.rb_my};
        Class<?>[] kinds = {CountyFragment.class, GloableFragment.class, VRFragment.class, MyFragment.class};
        for (int i = 0; i < ids.length; i++) {
            Fragment shown = tab(main, ids[i], i + 1);
            assertTrue(kinds[i].isInstance(shown));
            assertTrue(shown.isVisible());
            assertTrue(home.isHidden());
        }
        Fragment county = fm.findFragmentByTag("fragment1");
        View countyView = county.getView();

        // back to home and to county: the same fragments and views come back, the others are hidden
        assertSame(home, tab(main, R.id.rb_home, 0));
        // Home is visible again and, from the assertSame below, keeps its view.
        assertTrue(home.isVisible());
        assertSame(homeView, home.getView());
        // fragment4 was the last tab shown, so it must be hidden again once home returns.
        assertTrue(fm.findFragmentByTag("fragment4").isHidden());
        // assertSame on both the fragment and its view shows tabs are hidden and shown rather than
        // replaced.
        assertSame(county, tab(main, R.id.rb_county, 1));
        assertSame(countyView, county.getView());
        assertTrue(home.isHidden());
    }

    @Test
    public void backTwiceWithinOneAndAHalfSecondsExits() {
        MainActivity main = start();
        // The first Back only arms the exit and shows a toast; the activity keeps running.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // after 1.5 s the next Back only arms again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // 1600 ms is past the 1.5 s window, so this press counts as a first press again: a second
        // toast and no finish.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // This press comes straight after the last one, inside the window, so it finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void countyGlobalAndVrTabsListTheirEntries() {
        MainActivity main = start();
        // All three tab layouts use the id list_recycler, so each lookup goes through that
        // fragment's own view to get the right list.
        RecyclerView county = tab(main, R.id.rb_county, 1).getView().findViewById(R.id.list_recycler);
        RecyclerView global = tab(main, R.id.rb_gloable, 2).getView().findViewById(R.id.list_recycler);
        RecyclerView vr = tab(main, R.id.rb_vr, 3).getView().findViewById(R.id.list_recycler);

        int counties = main.getResources().getStringArray(R.array.county_list).length;
        assertTrue(county.getAdapter() instanceof CountyAdapter);
        // The county list has one item more than the array: the header row at position 0.
        assertEquals(counties + 1, county.getAdapter().getItemCount());
        assertTrue(global.getAdapter() instanceof MapAdapter);
        assertEquals(main.getResources().getStringArray(R.array.gloable_list).length, global.getAdapter().getItemCount());
        assertTrue(vr.getAdapter() instanceof VRAdapter);
        assertEquals(main.getResources().getStringArray(R.array.vr_list).length, vr.getAdapter().getItemCount());

        // County: a header row holding a 4-column grid of 8 cells, then content rows
        county.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A RecyclerView creates view holders only after measure and layout; the 720 x 4000 px box
        // must leave room for the header and at least one content row, so positions 0 and 1 both
        // exist.
        county.layout(0, 0, 720, 4000);
        // Position 0's item view holds the nested grid of cells.
        RecyclerView grid = county.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.top_county_recycleview);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, grid.getAdapter().getItemCount());
        assertTrue(county.findViewHolderForAdapterPosition(1) instanceof CountyAdapter.CountyContentViewHolder);
    }
}
