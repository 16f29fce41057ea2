/*
 * Receives callbacks from the WeChat SDK for login and sharing. onCreate builds the API object and
 * passes the launching intent to handleIntent, which calls back into onReq or onResp. onResp posts
 * a share-result event for webpage shares, closes at once for send-message responses, and forwards
 * the auth code of a successful login to MobileActivity.
 */
package com.quanolix.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.bean.ShareResultBean;
import com.quanolix.common.BaseActivity;
import com.quanolix.ui.login.MobileActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能 ：微信登录的回调类
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wei);
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see it; the activity
		// closes right after dispatching.
		setIntent(intent);
		api.handleIntent(intent, this);
		finish();
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {

		LogUtils.e(resp.getType() + "" + "--" + resp.errStr
				+ "--" + resp.errCode + "--" + resp);
		String result = resp.transaction;
		LogUtils.e("分享商品链接到微信callback->>>" + result);
		//通过transaction判断是否为网页分享的回调
		if (!TextUtils.isEmpty(result) && result.contains("webpage")) {
			//通知分享结果
			EventBus.getDefault().post(new ShareResultBean("shareCallback"));
		}
		// A share response ends here after any share event has been posted, so only the remaining
		// types reach the error-code switch below.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
			finish();
			return;
		}
        switch (resp.errCode){
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
			   finish();
			   break;
			case BaseResp.ErrCode.ERR_OK:
			    // The cast assumes that any successful response reaching this point is an auth
			    // response; the code is handed on with validateType "weixin".
			    String code= ((SendAuth.Resp) resp).code;
			    Intent intent=new Intent(WXEntryActivity.this, MobileActivity.class);
			    intent.putExtra("code",code);
				intent.putExtra("validateType","weixin");
			    startActivity(intent);
				finish();
				break;
		// Codes not listed above, such as sending failures, only close the activity.
		default:
			finish();

		}
	}

	/**
	 * Builds a login request with the userinfo scope and a fixed state, sends it through the
	 * shared api, then closes.
	 */
	private void sendReq() {

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_demo";
		api.sendReq(req);
		finish();
	}

}
