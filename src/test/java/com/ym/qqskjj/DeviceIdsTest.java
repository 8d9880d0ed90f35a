/*
 * Checks what BaseApplication leaves behind when it starts. OAID support is marked false, and
 * model, screen size, app version, network type, channel and SDK level are stored as strings in
 * the "user_setting" preferences. It then checks that Config.init with an empty uid writes a user
 * id. Both waits go through Await because these values are written off the main thread. A second
 * test drives MiitHelper's OnSupport directly to check when an id reaches its callback.
 */
package com.ym.qqskjj;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

import com.renlabex.cms.common.Config;
import com.renlabex.cms.common.Constant;
import com.ym.qqskjj.utils.MiitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Device ids and device/app fields, gathered when BaseApplication starts. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void applicationStartMarksOaidUnsupportedAndStoresDeviceFields() throws Exception {
        // BaseApplication.onCreate has run for this test: MiitHelper met the MSA stand-in's unsupported device
        assertFalse(BaseApplication.Companion.isSupportOaid());

        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences stored = app.getSharedPreferences("user_setting", Context.MODE_PRIVATE);
        // Only "svn" is waited for; the other keys are read right after it appears.
        Await.until(() -> stored.contains("svn"));
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        assertEquals(Build.MODEL, stored.getString("model", null));
        // Width and height are stored as decimal pixel strings matching the resources' display
        // metrics.
        assertEquals(String.valueOf(screen.widthPixels), stored.getString("w", null));
        assertEquals(String.valueOf(screen.heightPixels), stored.getString("h", null));
        // the manifest's versionCode and versionName
        assertEquals("1", stored.getString("vc", null));
        assertEquals("1.0", stored.getString("vn", null));
        // Robolectric's network is a mobile EDGE connection
        assertEquals("2G", stored.getString("ntt", null));
        // the manifest's UMENG_CHANNEL
        assertEquals("default", stored.getString("sourch", null));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), stored.getString("svn", null));

        // a start with no user id yet makes one
        Constant.Param.uid = "";
        Config.Companion.init(app);
        Await.until(() -> !stored.getString("user_id", "").isEmpty());
    }

    @Test
    public void anOaidIsPassedOnOnlyWhenTheSdkHandsASupplier() {
        List<String> ids = new ArrayList<>();
        MiitHelper helper = new MiitHelper(ids::add);
        // With no supplier nothing is passed on, even though support is reported true.
        helper.OnSupport(true, null);
        // With a supplier the id is passed on although support is false, so the supplier decides,
        // not the flag.
        helper.OnSupport(false, () -> "a1b2c3d4-oaid");
        assertEquals(Collections.singletonList("a1b2c3d4-oaid"), ids);
    }
}
