/*
 * Opens MainActivity, switches to the My tab and checks its fragment against the test back end and
 * SettingPreference: the logged-in and logged-out views, logout, the entries that start other
 * screens, and the settings screen. loggedOut clears the stored token and uid before each test; a
 * test that needs a user either logs a phone in over HTTP with login() or saves a UserInfoEntity
 * directly, and only then calls openMyTab. click() then performs a tap and pops the intent it
 * started.
 */
package com.ym.qqskjj.me;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.renlabex.cms.common.Constant;
import com.renlabex.cms.net.model.data.UserInfoEntity;
import com.renlabex.cms.utils.SettingPreference;
import com.ym.qqskjj.Await;
import com.ym.qqskjj.R;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.h5.WebviewActivity;
import com.ym.qqskjj.history.HistoryActivity;
import com.ym.qqskjj.home.MainActivity;
import com.ym.qqskjj.login.LoginActivity;
import com.ym.qqskjj.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab against the back-end stand-in, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Set by openMyTab; text and click use them, so they must not run before it.
     */
    private MainActivity main;
    private View my;

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the class, so every test shares the same back end.
        StandIns.start();
    }

    @Before
    public void loggedOut() {
        // Each test starts logged out; tests that need a session set it after this.
        SettingPreference.setToken("");
        SettingPreference.setUid("");
    }

    private void openMyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the radio button shows the fragment; idle() lets the fragment transaction
        // commit, otherwise findFragmentByTag returns null and getView() throws.
        main.findViewById(R.id.rb_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("fragment4");
        my = fragment.getView();
    }

    private String text(int id) {
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        my.findViewById(id).performClick();
        // Idles so any start posted by the click has run, then pops the next intent, or null when
        // the entry started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Logs a phone in at the stand-in's HTTP API (sendCode, SMS outbox, phoneCodeLogin) and returns the token. */
    private static String login(String phone) throws Exception {
        // Paths are appended directly, so the base URL must end with a slash.
        String base = System.getProperty("app.server.url");
        OkHttpClient http = new OkHttpClient();
        // Both calls are POSTs with an empty body; phone and code travel in the query string.
        RequestBody empty = RequestBody.create(null, new byte[0]);
        // The sendCode answer is closed unread; only the code it leaves in the back end's outbox
        // matters.
        http.newCall(new Request.Builder().url(base + "app/v1/auth/sendCode?phoneNo=" + phone).post(empty).build())
                .execute().close();
        String code = StandIns.backend.smsCodeFor(phone);
        String body = http.newCall(new Request.Builder()
                .url(base + "app/v1/auth/phoneCodeLogin?phoneNo=" + phone + "&code=" + code).post(empty).build())
                .execute().body().string();
        // A missing data or token field throws JSONException and fails the test.
        return new JSONObject(body).getJSONObject("data").getString("token");
    }

    @Test
    public void loggedInUserComesFromTheServerAndLogoutClearsTheSession() throws Exception {
        // The session is set before openMyTab so the tab has a token to fetch the user with.
        SettingPreference.setToken(login("13800005678"));
        openMyTab();
        // The user comes back asynchronously, so the name is polled rather than asserted at once.
        Await.until(() -> "已登陆".equals(text(R.id.tv_name)));
        // The phone keeps its first three and last four digits: 13800005678 is drawn as
        // 138****5678.
        assertEquals("138****5678", text(R.id.tv_phone));
        assertEquals("13800005678", SettingPreference.getUserInfoData().getPhoneNo());
        assertEquals(View.VISIBLE, my.findViewById(R.id.unlock_button).getVisibility());
        assertEquals("", text(R.id.tv_des));
        // logged in, the user box opens nothing
        assertNull(click(R.id.rl_userinfo));

        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_logout).getVisibility());
        my.findViewById(R.id.tv_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On this dialog cancel_button confirms the logout, as the cleared token, uid and user
        // data below show.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", SettingPreference.getToken());
        assertEquals("", SettingPreference.getUid());
        assertNull(SettingPreference.getUserInfoData());
        assertEquals("未登陆", text(R.id.tv_name));
        assertEquals("登录获取更多服务", text(R.id.tv_phone));
        assertEquals(View.GONE, my.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void memberWithAShortPhoneIsDrawnUnmaskedAfterThePurchaseResult() {
        // The member is saved straight into preferences with no token or server call.
        UserInfoEntity user = new UserInfoEntity();
        user.setUid("7");
        user.setPhoneNo("0571888");
        user.setMember(true);
        user.setMemberEndTime("2030-01-01");
        SettingPreference.saveUserInfo(user);
        openMyTab();

        Intent pay = click(R.id.rl_member_center);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("me", pay.getStringExtra("type"));
        // Delivers RESULT_OK for the pay intent as PayActivity would after a purchase; idle() lets
        // the fragment redraw.
        shadowOf(main).receiveResult(pay, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已登陆", text(R.id.tv_name));
        // Seven digits, so the number is drawn unchanged, unlike the eleven-digit number masked in
        // the first test.
        assertEquals("0571888", text(R.id.tv_phone));
        assertEquals("2030-01-01到期", text(R.id.tv_des));
        // Members no longer see the unlock button.
        assertEquals(View.GONE, my.findViewById(R.id.unlock_button).getVisibility());
    }

    @Test
    public void loggedOutEntriesOpenTheirScreens() {
        // The activity and feedback URLs are given known values before the tab opens; the
        // agreement URLs are read from Constant as they stand.
        Constant.activity_url = "http://127.0.0.1/pages/activity.html";
        Constant.activity_title = "会员活动";
        Constant.Param.FeedBackUrl = "http://127.0.0.1/pages/feedback.html";
        openMyTab();
        assertEquals("未登陆", text(R.id.tv_name));

        // Each click pops its own intent, so every entry is checked against a fresh start.
        assertEquals(LoginActivity.class.getName(), click(R.id.rl_userinfo).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), click(R.id.tv_history).getComponent().getClassName());
        assertEquals(SettingActicity.class.getName(), click(R.id.rl_more_setting).getComponent().getClassName());
        Intent unlock = click(R.id.unlock_button);
        assertEquals(PayActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("me", unlock.getStringExtra("type"));

        // Parallel arrays: index i pairs a view with the title and url its WebviewActivity intent
        // must carry.
        int[] pages = {R.id.tv_sercet, R.id.tv_user, R.id.tv_feedback, R.id.id_fragment_my_activity_img};
        String[][] expected = {{"隐私政策", Constant.Param.privacyAgreementUrl}, {"用户协议", Constant.Param.userAgreementUrl},
                {"意见反馈", Constant.Param.FeedBackUrl}, {"会员活动", Constant.activity_url}};
        assertEquals(View.VISIBLE, my.findViewById(R.id.id_fragment_my_activity_img).getVisibility());
        for (int i = 0; i < pages.length; i++) {
            Intent page = click(pages[i]);
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(expected[i][0], page.getStringExtra("title"));
            assertEquals(expected[i][1], page.getStringExtra("url"));
        }

        my.findViewById(R.id.rl_goto_common).performClick();
        Dialog common = ShadowDialog.getLatestDialog();
        assertTrue(common.isShowing());
        // cancel_button closes this dialog.
        common.findViewById(R.id.cancel_button).performClick();
        assertFalse(common.isShowing());

        my.findViewById(R.id.rl_people_server).performClick();
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensTheAgreementPagesAndBackCloses() {
        SettingActicity settings = Robolectric.buildActivity(SettingActicity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        int[] rows = {R.id.rl_user, R.id.rl_pricay};
        String[][] expected = {{"用户协议", Constant.Param.userAgreementUrl}, {"隐私政策", Constant.Param.privacyAgreementUrl}};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // The intent is read from the application's shadow and must carry
            // FLAG_ACTIVITY_NEW_TASK.
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(expected[i][0], page.getStringExtra("title"));
            assertEquals(expected[i][1], page.getStringExtra("url"));
            assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // The back arrow finishes the settings screen.
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
