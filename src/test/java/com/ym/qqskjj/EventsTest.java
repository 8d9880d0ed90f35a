/*
 * Replaces MobclickAgent's two onEvent overloads with a Robolectric shadow that records each event
 * id, or "id/label" for the labelled form, in one static list. setUp empties the list so each test
 * sees only its own events. One test drives PayActivity through its lifecycle and close button.
 * The others call OnEvent.onEvent with a type and a code and compare the exact ids recorded,
 * including that unmapped pairs record nothing.
 */
package com.ym.qqskjj;

import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.ym.qqskjj.pay.PayActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Analytics. Without UMConfigure.init the real MobclickAgent keeps nothing a test can read,
 * so its two event calls are watched here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EventsTest.WatchedMobclickAgent.class)
public class EventsTest {

    @Implements(MobclickAgent.class)
    public static class WatchedMobclickAgent {
        /**
         * Static, so it outlives each test; setUp clears it.
         */
        static final List<String> sent = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String id) {
            sent.add(id);
        }

        @Implementation
        protected static void onEvent(Context context, String id, String label) {
            sent.add(id + "/" + label);
        }
    }

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void setUp() {
        WatchedMobclickAgent.sent.clear();
    }

    @Test
    public void payPageEventsReachMobclickAgent() {
        // Type "me" becomes the label of the show event sent when the page opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("type", "me");
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, intent).setup();
        pay.get().findViewById(R.id.pay_close).performClick();
        // The screen is torn down before the check, and the expected list shows teardown adds no
        // event.
        pay.pause().stop().destroy();
        assertEquals(Arrays.asList("pay_page_show/me", "pay_page_close"), WatchedMobclickAgent.sent);
    }

    @Test
    public void typeAndCodeNameTheEvent() {
        // Worked pairs: driver-licence type with "100" gives the unlabelled
        // "acc_driving_license_click". "107" gives "pay_dialog_show/car_license", and "me" with
        // "121" gives "pay_year_success/me".
        OnEvent.INSTANCE.onEvent(Constance.TYPE_DRIVER_LICENSE, "100");
        OnEvent.INSTANCE.onEvent(Constance.TYPE_DRIVIN_LICENSE, "107");
        OnEvent.INSTANCE.onEvent(Constance.TYPE_ADVANCE_GENERAL, "106");
        OnEvent.INSTANCE.onEvent(Constance.TYPE_GENERAL, "125");
        OnEvent.INSTANCE.onEvent("me", "121");
        assertEquals(Arrays.asList("acc_driving_license_click", "pay_dialog_show/car_license",
                "universal_single_show", "pay_lifetime_fail/ocr", "pay_year_success/me"), WatchedMobclickAgent.sent);
    }

    @Test
    public void unknownTypesAndKeysSendNothing() {
        // An unknown type string, and known types with codes that have no event, all record
        // nothing.
        OnEvent.INSTANCE.onEvent("type_passport", "100");
        OnEvent.INSTANCE.onEvent(Constance.TYPE_ID_CARD, "110");
        OnEvent.INSTANCE.onEvent(Constance.TYPE_ADVANCE_GENERAL, "100");
        OnEvent.INSTANCE.onEvent(Constance.TYPE_EXCEL, "100");
        OnEvent.INSTANCE.onEvent("me", "105");
        assertTrue(WatchedMobclickAgent.sent.isEmpty());
    }
}
