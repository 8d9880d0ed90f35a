/*
 * Handles WeChat callbacks through the behaviour inherited from Umeng's WXCallbackActivity.
 */
package com.ym.qqskjj.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
