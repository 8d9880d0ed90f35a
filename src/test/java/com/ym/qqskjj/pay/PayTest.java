/*
 * Exercises the membership purchase screen: goods loaded from the server, an order handed to the
 * WeChat SDK, the answer returned through WXPayEntryActivity, and the outcome shown in the loading
 * dialog or as membership in SettingPreference. setUp logs in a new phone number before every test
 * through LoginApiClient, so each test's orders belong to a fresh user, and tearDown destroys any
 * PayActivity a test left alive. installWeChat registers a package the SDK accepts as the WeChat
 * app; without it tapping pay only toasts. openPay, clickPayAndReadWeChatRequest and
 * answerFromWeChat run in that order, the last replaying an answer built from the request the
 * second read.
 */
package com.ym.qqskjj.pay;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.cms.common.Constant;
import com.renlabex.cms.net.model.data.UserInfoEntity;
import com.renlabex.cms.utils.SettingPreference;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.ym.qqskjj.Await;
import com.ym.qqskjj.CenterDialog;
import com.ym.qqskjj.R;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.login.LoginApiClient;
import com.ym.qqskjj.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership purchase with WeChat pay; the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openPay; tearDown and the tests that destroy the page read it.
     */
    private ActivityController<PayActivity> controller;
    /**
     * Static so it keeps counting across test instances, giving each test its own phone number.
     */
    private static int users;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void setUp() {
        // The WeChatPay singleton outlives a test like any static, so its api is cleared to keep
        // one test's value from reaching the next.
        WeChatPay.INSTANCE.setApi(null);
        // a phone login of a new user against the back-end stand-in
        String phone = "139000001" + (10 + users++);
        // blockingFirst waits for the send to finish, so the code is in the back end before the
        // next line reads it.
        LoginApiClient.INSTANCE.getLoginApi().requestCode(phone).blockingFirst();
        UserInfoEntity user = LoginApiClient.INSTANCE.getLoginApi()
                .requestCodeLogin(phone, StandIns.backend.smsCodeFor(phone)).blockingFirst().getData();
        // Token and user are stored as a real login would leave them.
        SettingPreference.setToken(user.getToken());
        SettingPreference.saveUserInfo(user);
    }

    @After
    public void tearDown() {
        // PayActivity stays subscribed to the shared RxBus tag until it is destroyed
        if (controller != null && !controller.get().isDestroyed()) {
            // Runs the remaining lifecycle steps in order; pages a test already destroyed are
            // skipped by the isDestroyed check.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void payWithWeChatThenBillingAnswersUnpaid() throws Exception {
        // Installed first so the tap on pay reaches the WeChat app instead of a toast.
        installWeChat();
        PayActivity activity = openPay();
        RecyclerView goods = activity.findViewById(R.id.pay_recycleview);
        // Rows are read by position; openPay laid the list out, so getChildAt returns bound views.
        assertEquals("月度会员", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_vip_title)).getText().toString());
        assertEquals("年度会员", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_vip_title)).getText().toString());
        goods.getChildAt(1).findViewById(R.id.ll_vip_1).performClick();
        // Tapping the second row sets the static selection to index 1.
        assertEquals(1, PayActivity.Companion.getSelectPosition());

        PayReq req = clickPayAndReadWeChatRequest(activity);
        assertEquals(Constant.WX_APPID, req.appId);
        assertEquals("支付中…", dialogText());

        // errCode 0 is the SDK's success code, yet the order is still checked with billing, which
        // reports it unpaid, so the dialog ends on 支付失败.
        answerFromWeChat(req, 0);
        Await.until(() -> "支付失败".equals(dialogText()));
        assertFalse(activity.isFinishing());
        assertFalse(SettingPreference.getUserInfoData().isMember());
        controller.pause().stop().destroy();
        // Destroying the page sets the static selection back to 0, so a later PayActivity starts
        // on the first row.
        assertEquals(0, PayActivity.Companion.getSelectPosition());
    }

    @Test
    public void onlyAVerifiedPaidOrderMakesAMember() throws Exception {
        installWeChat();
        PayActivity activity = openPay();
        PayReq req = clickPayAndReadWeChatRequest(activity);
        // Marking the order, found by its extData, as paid lets the check after WeChat's success
        // answer pass.
        StandIns.backend.markPaid(req.extData);

        answerFromWeChat(req, 0);
        Await.until(activity::isFinishing);
        // RESULT_OK is what the My tab receives to redraw the member.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(SettingPreference.getUserInfoData().isMember());
    }

    @Test
    public void cancelledPaymentFailsWithoutVerify() throws Exception {
        installWeChat();
        PayActivity activity = openPay();
        PayReq req = clickPayAndReadWeChatRequest(activity);
        StandIns.backend.markPaid(req.extData);

        // -2 is the SDK's user-cancel code; the failure is shown at once, without waiting for any
        // server call.
        answerFromWeChat(req, -2);
        assertEquals("支付失败", dialogText());
        // time enough for a verify, had one been asked
        Thread.sleep(1000);
        // Runs anything the wait may have queued before checking nothing changed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(SettingPreference.getUserInfoData().isMember());
    }

    @Test
    public void weChatPayNeedsAnAppIdAndTheWeChatApp() {
        PayActivity activity = openPay();
        activity.findViewById(R.id.tv_pay).performClick();
        // No WeChat package is installed in this test, so the first tap only toasts.
        Await.until(() -> "请安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        String appId = Constant.WX_APPID;
        Constant.WX_APPID = "";
        // WX_APPID is a static, so the saved id is put back in finally even if an assertion fails.
        try {
            activity.findViewById(R.id.tv_pay).performClick();
            Await.until(() -> "暂不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            Constant.WX_APPID = appId;
        }
    }

    @Test
    public void weChatPayFailureReachesThePayPageAndEndsWithIt() {
        PayActivity activity = openPay();
        // Calls the singleton's result as WeChat's answer would, while the page is open, and the
        // dialog shows the failure.
        WeChatPay.INSTANCE.result(false, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败", dialogText());

        controller.pause().stop().destroy();
        // Cleared so a null below means no dialog appeared after the page was destroyed, showing
        // it stopped listening when it ended.
        ShadowDialog.reset();
        WeChatPay.INSTANCE.result(false, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void oneGoodsIsOneRowAndARefusedOrderShowsTheFailure() {
        PayActivity activity = openPay();
        ArrayList<PayEntity.GoodsListBean> one = new ArrayList<>();
        one.add(new PayEntity.GoodsListBean(1, 19.9, 1990, 30, "39.9", "月度会员", "", "19.9元/月", "立即开通"));
        // Replaces the server's goods with a single one.
        activity.setPayInfo(new PayEntity("", one));
        RecyclerView goods = activity.findViewById(R.id.pay_recycleview);
        goods.measure(0, 0);
        // A 1080 by 600 layout makes the RecyclerView create its rows; without it getChildCount
        // stays 0.
        goods.layout(0, 0, 1080, 600);
        assertEquals(1, goods.getChildCount());

        SettingPreference.setToken("");   // the session is gone: the server refuses the order
        activity.findViewById(R.id.tv_pay).performClick();
        Await.until(() -> "支付失败".equals(dialogText()));
        // The refused order never reaches WeChat.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backPayCountdownStopsAtZero() {
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler work goes to the TestScheduler, so the countdown moves only when
        // the test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            CenterDialog.INSTANCE.showBackPayDialog(openPay(), "9.9", "19.9", null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Advancing 61 seconds and reading 00 in every field shows the countdown stops at
            // zero.
            clock.advanceTimeBy(61, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            int[] labels = {R.id.id_dialog_back_pay_hh, R.id.id_dialog_back_pay_mm, R.id.id_dialog_back_pay_ss};
            for (int id : labels) {
                assertEquals("00", ((TextView) dialog.findViewById(id)).getText().toString());
            }
        } finally {
            // Reset in finally so later tests get the real schedulers even after a failure.
            RxJavaPlugins.reset();
        }
    }

    /** PayActivity as the My tab opens it, with the goods from pay-config laid out. */
    private PayActivity openPay() {
        // The type extra "me" matches what the My tab sends.
        controller = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class).putExtra("type", "me")).setup();
        RecyclerView goods = controller.get().findViewById(R.id.pay_recycleview);
        // The adapter is set only once the goods arrive, so the list is polled for it.
        Await.until(() -> goods.getAdapter() != null);
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 600);
        return controller.get();
    }

    /** Taps pay; the order from the server goes to WeChat, which gets it as a PayReq in an intent. */
    private PayReq clickPayAndReadWeChatRequest(PayActivity activity) {
        activity.findViewById(R.id.tv_pay).performClick();
        Intent[] toWeChat = new Intent[1];
        // The array keeps the intent the lambda polled, since getNextStartedActivity removes it
        // and a second call would miss it.
        Await.until(() -> (toWeChat[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The order must go to the WeChat package.
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        PayReq req = new PayReq();
        // Rebuilds the PayReq the app put in the extras, giving the test its appId, prepayId and
        // extData.
        req.fromBundle(toWeChat[0].getExtras());
        return req;
    }

    /** WeChat answers through the SDK's channel to the app's WXPayEntryActivity. */
    private void answerFromWeChat(PayReq req, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // prepayId and extData are copied from the request, as WeChat's answer would carry them
        // back.
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + req.appId;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send builds an intent for WXPayEntryActivity in this app; Robolectric records the start
        // without running it.
        MMessageActV2.send(app, args);
        // The recorded intent is popped, given the SDK token extra, and the entry activity is
        // built from it by hand.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        // The entry activity finishes as soon as it has passed on the answer; idle() then lets the
        // pay page act on it.
        assertTrue(entry.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A WeChat client as the SDK checks it: WeChat's signature and its open-SDK version. */
    private void installWeChat() throws Exception {
        // The signature the SDK expects of WeChat is read by reflection so the installed package
        // passes the SDK's check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        // The SDK version and pay entry class go in metaData, where the SDK reads them.
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 638058496);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown since ShadowDialog was last reset.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.loading_text)).getText().toString();
    }
}
