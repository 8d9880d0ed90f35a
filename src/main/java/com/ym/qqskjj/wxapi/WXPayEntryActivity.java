/*
 * Receives WeChat payment results and republishes them on the app's RxBus. The activity builds the
 * WeChat API with the configured app id and passes both the launching intent and any later intent
 * to it, and the API calls back onReq or onResp on this handler. onResp turns each response into a
 * PayResultEntity through result, which posts it under PAY_RESULT and then finishes the activity.
 */
package com.ym.qqskjj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ym.qqskjj.PayResultEntity;
import com.renlabex.cms.common.Constant;
import com.renlabex.cms.net.RxBus;
import com.renlabex.cms.utils.Utils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
    private String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        System.out.println("WXPayEntryActivity:"+ Constant.WX_APPID);
    	api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID);
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled when the activity is
        // reused.
        setIntent(intent);
        System.out.println("WXPayEntryActivity:"+"$onNewIntent");
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
        System.out.println("WXPayEntryActivity onReq:"+req.openId);
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Only payment responses can succeed: errCode 0 posts success with the serialised
        // response, any other code posts failure with it, and a non-payment response posts failure
        // with errStr.
        int ty = resp.getType();
        if(ty == ConstantsAPI.COMMAND_PAY_BY_WX){
            try {
                Log.d(TAG, "onPayFinish, resp.openId = " + Utils.obj2Str(resp));
                if(resp.errCode == 0){
                    result(true,Utils.obj2Str(resp));
                }else{
                    result(false, Utils.obj2Str(resp));
                }
            }catch (Exception ex){
                // If serialising the response throws, failure is posted with the SDK's error
                // string instead.
                result(false, resp.errStr);
            }
        }else{
            result(false, resp.errStr);
        }
	}

    public void result(Boolean isSuc, String msg) {
        PayResultEntity rstRxEvet = new PayResultEntity();
        rstRxEvet.setPaySuc(isSuc);
        rstRxEvet.setTxt(msg);
        // Pay type is always 2 for events posted from this activity.
        rstRxEvet.setPayType(2);
        RxBus.get().post(Constant.PAY_RESULT,rstRxEvet);
        // Every response, successful or not, closes this activity after its event is posted.
        finish();
    }
}
