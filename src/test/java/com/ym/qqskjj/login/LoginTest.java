/*
 * Drives the WeChat sign-in screen, the splash screen and the phone-code login screen under
 * Robolectric against the back end that StandIns.start() brings up once for the class. The checks
 * are on toasts, loading dialogs, the next started activity and the token kept in the
 * "user_setting" preferences. freshProcess clears the static session fields and sets the
 * UMShareAPI auth answer back to COMPLETE before every test, so one test's login cannot reach the
 * next through statics. The helpers idle the main looper, poll with Await.until for work finished
 * off the main thread, and read the stored token straight from SharedPreferences.
 */
package com.ym.qqskjj.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.renlabex.cms.common.Constant;
import com.renlabex.cms.utils.SettingPreference;
import com.umeng.socialize.UMShareAPI;
import com.ym.qqskjj.Await;
import com.ym.qqskjj.R;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.WxLoginPresenter;
import com.ym.qqskjj.home.MainActivity;
import com.ym.qqskjj.splash.SplashActivity;
import com.ym.qqskjj.splash.SplashPresenter;
import com.ym.qqskjj.splash.WXLoginActivity;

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
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login and phone-code login against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs in @BeforeClass, so every test in the class shares this one back end.
        StandIns.start();
    }

    @Before
    public void freshProcess() {
        // statics outlive a test in Robolectric; preferences do not
        Constant.Param.token = "";
        Constant.Param.uid = "";
        Constant.successMsg = "";
        // COMPLETE makes the WeChat button succeed unless a test picks another answer;
        // signInErrorOrCancelDismissesLoadingAndToasts changes it and relies on this reset
        // afterwards.
        UMShareAPI.nextAuthResult = UMShareAPI.AuthResult.COMPLETE;
    }

    private static void idle() {
        // Runs only the main-thread tasks due by now; delayed posts stay queued, which is why the
        // phone test uses idleFor for its one-second and sixty-second waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) {
        // Polls because the toast comes after a network answer; a single assertEquals right after
        // the click could run before it is posted.
        Await.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // start or null; the phone test asserts null first and then reads the MainActivity intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String storedToken() {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the same file and key the app writes, with "" when absent, so an empty result
        // means no token was saved in this test.
        return app.getSharedPreferences("user_setting", Context.MODE_PRIVATE).getString("token", "");
    }

    // ---- WeChat login ----

    private static View weChatButton(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the button by its shown label; found.get(0) throws IndexOutOfBoundsException if no
        // view carries that text.
        activity.getWindow().getDecorView().findViewsWithText(found, "微信登录", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void weChatLoginStoresTokenReachesMainAndSurvivesRestart() {
        WXLoginActivity login = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        weChatButton(login).performClick();
        // The loading dialog is shown on the click itself, so it is captured here before waiting
        // for the answer.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // Waiting on isFinishing covers the asynchronous login round trip; every check below
        // assumes it has finished.
        Await.until(login::isFinishing);
        assertFalse(loading.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        String token = storedToken();
        assertFalse(token.isEmpty());
        assertFalse(SettingPreference.getUid().isEmpty());

        // a restart: statics gone, preferences kept
        Constant.Param.token = "";
        Constant.Param.uid = "";
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted and the first-run and guide flags cleared before the splash is
        // built, since setup() runs its start-up steps at once.
        shadowOf(app).grantPermissions(SplashPresenter.Companion.getPERMISSIONS());
        SettingPreference.setFirstPPD(false);
        SettingPreference.setIsShowGuide(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Await.until(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        // The token after the restart equals the one saved before it, so it came from preferences
        // and not from the cleared static.
        assertEquals(token, SettingPreference.getToken());
    }

    @Test
    public void signInErrorOrCancelDismissesLoadingAndToasts() {
        WXLoginActivity login = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        // Each row pairs an auth answer with the toast it must produce; reusing one activity also
        // shows the first failure left the button usable for the second.
        Object[][] cases = {{UMShareAPI.AuthResult.ERROR, "登录出错，请稍后重试"}, {UMShareAPI.AuthResult.CANCEL, "登录已取消"}};
        for (Object[] c : cases) {
            UMShareAPI.nextAuthResult = (UMShareAPI.AuthResult) c[0];
            weChatButton(login).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            // A plain idle() with no Await is enough, so the failed auth is expected to be handled
            // on the main looper alone.
            idle();
            assertFalse(loading.isShowing());
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        assertEquals("", storedToken());
    }

    @Test
    public void refusedWxLoginToastsAndStays() {
        WXLoginActivity login = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        // the server refuses an empty sign-in answer (code 105)
        new WxLoginPresenter(login).wxLogin("", "");
        awaitToast("登录失败");
        assertFalse(login.isFinishing());
        assertEquals("", storedToken());
    }

    @Test
    public void aTokenSavedWithSaveTokenIsReadAfterRestart() {
        SettingPreference.saveToken("saved-token");
        // Clearing the static after saving makes the assertion depend on getToken finding the
        // value in preferences, as it must after a restart.
        Constant.Param.token = "";
        assertEquals("saved-token", SettingPreference.getToken());
    }

    // ---- phone-code login ----

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void phoneLoginWithSmsCodeReachesMainAfterResultDialog() {
        String phone = "13800138000";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        // After the success toast the send button must be disabled and counting down; the pattern
        // accepts 60s or 59s so the check does not hinge on whether one tick has run.
        click(login, R.id.tv_send_verify_code);
        awaitToast("验证码发送成功");
        TextView send = login.findViewById(R.id.tv_send_verify_code);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches("(60|59)s"));

        // The code comes from the back end's record of SMS sent to this phone, so the login uses a
        // valid code.
        type(login, R.id.et_code, StandIns.backend.smsCodeFor(phone));
        click(login, R.id.tv_login);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The same dialog first shows login_ing and is then polled until its text turns to 登录成功.
        assertEquals(login.getString(R.string.login_ing), ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
        Await.until(() -> "登录成功".equals(((TextView) loading.findViewById(R.id.loading_text)).getText().toString()));
        assertFalse(storedToken().isEmpty());
        assertFalse(SettingPreference.getUid().isEmpty());
        // MainActivity opens only once the dialog's second has passed
        assertNull(nextStarted(login));
        // idleFor advances the paused main-looper clock by one second, running the delayed step
        // that closes the dialog, finishes the screen and starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(login));

        // the countdown ends after 60 s and the button can send again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        // Sixty-one seconds after sending, the button reads the resend string again.
        assertEquals(login.getString(R.string.login_phone_forget_resend), send.getText().toString());
    }

    @Test
    public void phoneRulesAndServerRefusals() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits, one fewer than the valid numbers below, so the number is refused both when
        // sending and when logging in.
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.tv_send_verify_code);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // No code was recorded for it, so the send request never reached the server.
        assertNull(StandIns.backend.smsCodeFor("1380013800"));
        type(login, R.id.et_code, "123456");
        // Cleared so the next toast must be a new one and not the same text left from the send
        // attempt.
        ShadowToast.reset();
        click(login, R.id.tv_login);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        String phone = "13900139000";
        type(login, R.id.et_phone, phone);
        // A valid number with an empty code is refused before any request.
        type(login, R.id.et_code, "");
        click(login, R.id.tv_login);
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_send_verify_code);
        awaitToast("验证码发送成功");
        String code = StandIns.backend.smsCodeFor(phone);
        // Picks a six-digit code that cannot match the real one: 000000, or 111111 when the real
        // code is itself 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        awaitToast("验证码错误");
        // The loading dialog is gone after the refusal and no token was saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", storedToken());

        // user info without a valid session
        new LoginPresenter(login).getUserInfo();
        // The session fields were cleared in freshProcess and nothing was saved, so the user-info
        // call has no valid session.
        awaitToast("登陆失败");
        assertFalse(login.isFinishing());
    }
}
