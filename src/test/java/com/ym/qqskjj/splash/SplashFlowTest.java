/*
 * Drives SplashActivity under Robolectric through its first-run and later-run paths: the agreement
 * dialog, the hand-off to PermissionsActivity, the config request, the guide pager and the final
 * route. Each test starts a fresh activity through launch(), and waits with Await.until for work
 * that finishes asynchronously. Preference flags such as isFirstPPD and getIsShowGuide decide
 * which steps a launch takes. Static Constant fields are reset before each test so that values
 * from one test do not carry into the next.
 */
package com.ym.qqskjj.splash;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renlabex.cms.common.Constant;
import com.renlabex.cms.contract.NetConfig;
import com.renlabex.cms.utils.SettingPreference;
import com.ym.qqskjj.Await;
import com.ym.qqskjj.R;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.h5.WebviewActivity;
import com.ym.qqskjj.home.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Privacy dialog, permission gate, app config and guide, then the route to login or main. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    /**
     * Runs once for the class, so every test's network calls reach the same backend, whose port
     * the config test reads back.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * The agreement URLs go back to their NetConfig defaults, so config values loaded by an
     * earlier test cannot leak into a later test's expectations.
     */
    @Before
    public void freshProcess() {
        // statics outlive a test in Robolectric; preferences do not
        Constant.Param.token = "";
        Constant.Param.uid = "";
        Constant.Param.userAgreementUrl = NetConfig.Other.USER_PROTOCOL_URL;
        Constant.Param.privacyAgreementUrl = NetConfig.Other.PRIVACY_PROTOCOL_URL;
        Constant.Param.FeedBackUrl = "";
        Constant.activity_url = "";
        Constant.activity_img = "";
        Constant.activity_title = "";
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs create, start and resume; idling the main looper afterwards runs work the
     * activity posted during those callbacks, such as showing the dialog, before the test inspects
     * it.
     */
    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Granting every permission in SplashPresenter's list lets a launch pass the permission check
     * without opening PermissionsActivity.
     */
    private static void grantAll() {
        shadowOf(app()).grantPermissions(SplashPresenter.Companion.getPERMISSIONS());
    }

    /**
     * Returns null when nothing was started; getNextStartedActivity takes the intent off the
     * queue, so a later call sees only later starts.
     */
    private static Class<?> nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    /**
     * Resolves the target by class name so tests compare classes; a name that does not load fails
     * the test.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static ViewPager guide(Activity splash) {
        return splash.findViewById(R.id.id_activity_splash_guide_content);
    }

    @Test
    public void firstLaunchShowsPrivacyDialogRefusalOnlyToastsLinksOpenAgreements() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Refusing must leave the dialog up and the first-run flag set, and start nothing.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertEquals("您继续同意提示内容方可使用本软件", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(SettingPreference.isFirstPPD());
        assertNull(nextStarted(splash));

        // 《隐私政策》 then 《用户协议》 in the text
        TextView desc = dialog.findViewById(R.id.id_dialog_privacy_protocol_desc);
        Spanned text = (Spanned) desc.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"隐私政策", Constant.Param.privacyAgreementUrl}, {"用户协议", Constant.Param.userAgreementUrl}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(desc);
            Intent page = shadowOf(app()).getNextStartedActivity();
            assertEquals(WebviewActivity.class, classOf(page));
            assertEquals(expected[i][0], page.getStringExtra("title"));
            assertEquals(expected[i][1], page.getStringExtra("url"));
        }
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeingWithPermissionDeniedOpensPermissionsPageWhoseRefusalClosesSplash() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Agreeing closes the dialog and clears the first-run flag before the permission check
        // runs.
        dialog.findViewById(R.id.privacy_protocol_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(SettingPreference.isFirstPPD());

        // The permissions are not granted, so the splash starts PermissionsActivity for a result
        // and passes the full permission list as an extra.
        Intent ask = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(PermissionsActivity.class, classOf(ask));
        assertArrayEquals(SplashPresenter.Companion.getPERMISSIONS(), ask.getStringArrayExtra(PermissionsActivity.EXTRA_PERMISSIONS));

        // the user refuses in the permissions page
        PermissionsActivity page = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // The array holds zeros, which means PERMISSION_GRANTED, so only the first entry is
        // denied; that single denial is enough for the page to finish with result code 1.
        int[] denied = new int[SplashPresenter.Companion.getPERMISSIONS().length];
        denied[0] = PackageManager.PERMISSION_DENIED;
        page.onRequestPermissionsResult(0, SplashPresenter.Companion.getPERMISSIONS(), denied);
        assertTrue(page.isFinishing());
        assertEquals(1, shadowOf(page).getResultCode());

        // Passing result code 1 back to the splash makes the splash finish.
        shadowOf(splash).receiveResult(ask, 1, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionsGrantedInPermissionsPageGoOnToConfig() {
        // Clearing the first-run flag skips the dialog, so the launch goes straight to the
        // permission check.
        SettingPreference.setFirstPPD(false);
        SplashActivity splash = launch();
        Intent ask = shadowOf(splash).getNextStartedActivityForResult().intent;

        PermissionsActivity page = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        assertArrayEquals(SplashPresenter.Companion.getPERMISSIONS(), shadowOf(page).getLastRequestedPermission().requestedPermissions);
        // A fresh int array is all zeros, so every permission is reported as granted and the page
        // returns result code 0.
        page.onRequestPermissionsResult(0, SplashPresenter.Companion.getPERMISSIONS(), new int[SplashPresenter.Companion.getPERMISSIONS().length]);
        assertTrue(page.isFinishing());
        assertEquals(0, shadowOf(page).getResultCode());

        shadowOf(splash).receiveResult(ask, 0, null);
        // The guide adapter appears only after the config step, so its presence shows that the
        // flow continued past permissions.
        Await.until(() -> guide(splash).getAdapter() != null);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void configFillsUrlsAndGuideOfThreePagesLeadsToWeChatLogin() {
        grantAll();
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_protocol_button).performClick();

        ViewPager pager = guide(splash);
        Await.until(() -> pager.getAdapter() != null);
        // The expected values are built from the backend's port, so they can only match if the
        // config response filled them in.
        String pages = "http://127.0.0.1:" + StandIns.backend.port() + "/pages/";
        assertEquals(pages + "user.html", Constant.Param.userAgreementUrl);
        assertEquals(pages + "privacy.html", Constant.Param.privacyAgreementUrl);
        assertEquals(pages + "feedback.html", Constant.Param.FeedBackUrl);
        assertEquals(pages + "activity.html", Constant.activity_url);
        assertEquals(pages + "banner.png", Constant.activity_img);
        assertEquals("会员活动", Constant.activity_title);

        assertEquals(3, pager.getAdapter().getCount());
        // Idling lets the pager attach its page views before tapPage searches its children.
        shadowOf(Looper.getMainLooper()).idle();
        for (int page = 0; page < 2; page++) {
            tapPage(pager, page);
            assertEquals(page + 1, pager.getCurrentItem());
            assertNull(nextStarted(splash));
        }
        // Tapping the last page clears the show-guide flag and, with no token, routes to
        // WXLoginActivity.
        tapPage(pager, 2);
        assertFalse(SettingPreference.getIsShowGuide());
        assertEquals(WXLoginActivity.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * A child's index need not match its page position, so the page is found by the drawable
     * resource its image background was created from. The index into arts equals the page
     * position. The method throws if no attached child shows that image.
     */
    private static void tapPage(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View img = pager.getChildAt(i).findViewById(R.id.id_item_guide_img);
            int art = shadowOf(img.getBackground()).getCreatedFromResId();
            int[] arts = {R.drawable.splash_guide_img_bg_1, R.drawable.splash_guide_img_bg_2, R.drawable.splash_guide_img_bg_3};
            if (art == arts[position]) {
                img.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no guide page " + position);
    }

    @Test
    public void dragOntoLastPageKeepsGuideDragSettlingOnItEndsIt() {
        grantAll();
        SettingPreference.setFirstPPD(false);
        SplashActivity splash = launch();
        ViewPager pager = guide(splash);
        Await.until(() -> pager.getAdapter() != null);
        // Jumping to page 1 without animation means the first drag lands on the last page.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The first drag settles on page 2 and keeps the guide open; the second drag, made from
        // the last page, ends the guide.
        drag(pager);
        assertEquals(2, pager.getCurrentItem());
        assertNull(nextStarted(splash));
        drag(pager);
        assertEquals(WXLoginActivity.class, nextStarted(splash));
        assertFalse(SettingPreference.getIsShowGuide());
    }

    // a right-to-left swipe over most of the page
    private static void drag(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        // The swipe starts at 90% of the width and moves left by 7% ten times, ending at 20%. For
        // a width of 1000 px, x goes from 900 to 200 over 200 ms.
        float x = pager.getWidth() * 0.9f;
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= pager.getWidth() * 0.07f;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds of looper time let the settle animation and page-change callbacks finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void laterLaunchSkipsDialogAndGuideAndRoutesByToken() {
        // All three preparations together skip the dialog, the permission page and the guide, so
        // the launch goes straight to routing.
        grantAll();
        SettingPreference.setFirstPPD(false);
        SettingPreference.setIsShowGuide(false);

        SplashActivity splash = launch();
        // The route is chosen after asynchronous work, so the test waits until the splash
        // finishes.
        Await.until(splash::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(guide(splash).getAdapter());
        assertEquals(WXLoginActivity.class, nextStarted(splash));

        // With the static token empty, only the stored preference token can send this second
        // launch to MainActivity.
        SettingPreference.setToken("stored-token");
        Constant.Param.token = "";
        SplashActivity again = launch();
        Await.until(again::isFinishing);
        assertEquals(MainActivity.class, nextStarted(again));
    }
}
