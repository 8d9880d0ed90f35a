/*
 * Opens WebviewActivity on a page served by the StandIns back end and drives the JavaInterface
 * object the activity registers under the name "android". The bridge answers by loading a
 * "javascript:" URL, so awaitCallback polls the web view's last loaded URL until it starts with
 * the expected callback. The tests cover token and member lookup, a GET that succeeds or fails,
 * closing the view, and page errors from the web view client. They also cover the pay dialog
 * leading to PayActivity, and InstallAPP finding its own download among others in DownloadManager.
 */
package com.ym.qqskjj.h5;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renlabex.cms.utils.SettingPreference;
import com.renlabex.cms.widget.BrowserWebView;
import com.ym.qqskjj.Await;
import com.ym.qqskjj.R;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.pay.PayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebviewActivity shows its page and a page's calls on the "android" bridge work. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * Root URL of the back end, read from the property StandIns.start sets.
     */
    private static String base;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
        base = System.getProperty("app.server.url");
    }

    private WebviewActivity activity;
    private ShadowWebView web;
    private JavaInterface bridge;

    private void open() {
        Intent intent = new Intent().putExtra("title", "会员活动").putExtra("url", base + "pages/activity.html");
        // Only create() runs first, so the URL load can be checked as coming from onCreate and the
        // intent. The remaining lifecycle steps follow.
        ActivityController<WebviewActivity> controller = Robolectric.buildActivity(WebviewActivity.class, intent).create();
        activity = controller.get();
        web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view));
        assertEquals(base + "pages/activity.html", web.getLastLoadedUrl());
        controller.start().resume().visible();
        // The bridge is fetched after resume and cast, so each test calls its methods directly
        // instead of from page script.
        bridge = (JavaInterface) web.getJavascriptInterface("android");
    }

    private String awaitCallback(String prefix) {
        // Results arrive on background threads and are posted back, hence the wait on the loaded
        // URL.
        Await.until(() -> web.getLastLoadedUrl().startsWith(prefix));
        return web.getLastLoadedUrl();
    }

    @Test
    public void pageLoadsWithItsTitleAndTheBridgeAnswers() {
        SettingPreference.setToken("tok-1");
        // A token with no saved user info: the bridge gives the token back yet reports not a
        // member.
        SettingPreference.saveUserInfo(null);
        open();
        assertEquals("会员活动", ((TextView) activity.findViewById(R.id.web_tv_title)).getText().toString());

        assertEquals("tok-1", bridge.getToken());
        assertFalse(bridge.getIsMember());

        bridge.apiClientGet(base + "echo/hello?x=1", "t1");
        String call = awaitCallback("javascript:onApiSuc(");
        // The caller's tag comes back as the second, double-quoted argument.
        assertTrue(call.endsWith(",\"t1\")"));
        // The first argument is the URL-safe Base64 body between "javascript:onApiSuc('" and "',";
        // decoded, it holds the echoed path.
        String encoded = call.substring("javascript:onApiSuc('".length(), call.indexOf("',"));
        String body = new String(Base64.decode(encoded, Base64.URL_SAFE));
        assertTrue(body, body.contains("\"path\":\"echo/hello\""));

        bridge.closeView();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failingApiCallAnswersOnApiFail() {
        open();
        bridge.apiClientGet(base + "nowhere", "t2");
        // A route the back end does not serve ends in onApiFail carrying only the tag.
        assertEquals("javascript:onApiFail(\"t2\")", awaitCallback("javascript:onApiFail("));
    }

    @Test
    public void onlyAFailedPageIsReportedAsAPageErrorWithItsOwnAddress() {
        open();
        BrowserWebView view = activity.findViewById(R.id.web_view);
        List<String> errors = new ArrayList<>();
        // The proxy keeps only onPageError's first argument and returns null from every other
        // listener method.
        view.setOnWebPageListener((BrowserWebView.OnWebPageListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BrowserWebView.OnWebPageListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onPageError")) {
                        errors.add((String) args[0]);
                    }
                    return null;
                }));
        WebResourceError notFound = new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_FILE_NOT_FOUND;
            }

            public CharSequence getDescription() {
                return "not found";
            }
        };
        // A failed image with isForMainFrame false is not reported, while the failed page is
        // reported with its own URL.
        web.getWebViewClient().onReceivedError(view, request(base + "img/missing.png", false), notFound);
        web.getWebViewClient().onReceivedError(view, request(base + "pages/gone.html", true), notFound);
        assertEquals(Collections.singletonList(base + "pages/gone.html"), errors);
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : mainFrame);
    }

    @Test
    public void gotoPayDialogOpensPayWithItsType() {
        open();
        bridge.gotoPayDialog();
        // The continue button of the latest dialog is expected to start PayActivity with type
        // "me".
        ShadowDialog.getLatestDialog().findViewById(R.id.gotopay_bottom_continue_button).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("me", pay.getStringExtra("type"));
    }

    @Test
    public void installAppFindsItsDownloadBehindOthers() {
        open();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        // An unrelated download is queued first, so the wanted one is not the first row a lookup
        // meets.
        downloads.enqueue(new DownloadManager.Request(Uri.parse(base + "other.apk")));
        DownloadManager.Request wanted = new DownloadManager.Request(Uri.parse(base + "wanted.apk"));
        // Marks the wanted request as running; the toast below is the answer expected for a
        // running match.
        shadowOf(wanted).setStatus(DownloadManager.STATUS_RUNNING);
        downloads.enqueue(wanted);
        bridge.InstallAPP(base + "wanted.apk");
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
    }
}
