/*
 * Singleton adapter around CommonSdkManger that forwards activity lifecycle events and initializes
 * the SDK when the activity is created. It turns SDK result codes into calls on the stored
 * SDKCallback, mCallback. A login requested before init finishes is parked in mGoLogin and
 * replayed by initOnFinish. Game data arrives as JSON strings and is copied into the SDK's role
 * and charge objects, and a missing key aborts the whole call. SDK calls use the static mContext
 * activity, which is first taken from Airfight and then replaced in onCreate.
 */
package com.fenlaria.quicksdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import cn.kkk.commonsdk.CommonSdkManger;
import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

import com.fenlaria.airfight.Airfight;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKManager  {
	private static SDKManager sManager = null;
	/**
	 * Read once when the class loads and overwritten in onCreate. Because it is static, it is
	 * shared by the instance methods and the static getters.
	 */
	private static Activity mContext = (Activity) Airfight.getContext();
	/**
	 * Defaults to a bridge so that logout, exit and pay results can reach Lua even before doLogin
	 * supplies its own callback.
	 */
	private SDKCallback mCallback = new SDKBridge();
	private String sHttpAddress = null;
	/**
	 * Set by initOnFinish on code 0 or 1. doLogin reads it to choose between opening the login
	 * view now and deferring it.
	 */
	private boolean mInitSuccess = false;
	private boolean mGoLogin = false;
	CommonSdkManger manger;
	boolean isLogin = false;
	boolean isShowing = false;

	/**
	 * Lazily creates the single instance on the first call. getContext depends on this call having
	 * happened.
	 */
	public static SDKManager getInstance() {
		if (sManager == null) {
			sManager = new SDKManager();
		}
		return sManager;
	}

	public static Activity getContext() {
		// Returns null until getInstance has run, even though mContext is already assigned at
		// class load.
		return (sManager == null) ? null : mContext;
	}

	public void onAppCreate(Application app) {
	}

	public void onAppTerminate(Application app) {
	}

	public void onAppAttachBaseContext(SDKApplication sdkApplication,
			Context base) {
	}

	public void onAppConfigurationChanged(SDKApplication sdkApplication,
			Configuration newConfig) {
	}

	public void onCreate(Activity activity, Bundle savedInstanceState) {
		mContext = activity;
		init();
	}

	public void onStart(Activity activity) {
		CommonSdkManger.getInstance().onStart();
	}

	public void onResume(Activity activity) {
		// Shows the SDK's floating view using the stored activity rather than the argument.
		// onPause hides it the same way.
		CommonSdkManger.getInstance().controlFlowView(mContext, true);
	}

	public void onPause(Activity activity) {
		CommonSdkManger.getInstance().controlFlowView(mContext, false);
	}

	public void onStop(Activity activity) {
		CommonSdkManger.getInstance().onStop(activity);
	}

	public void onRestart(Activity activity) {
		CommonSdkManger.getInstance().onRestart();
	}

	public void onDestroy(Activity activity) {
		CommonSdkManger.getInstance().DoRelease(activity);
	}

	/**
	 * Reached from SDKBridge.clearWhenLeft and releases with the stored activity. onDestroy
	 * instead releases with the activity passed to it.
	 */
	public void onDoRelease() {
		CommonSdkManger.getInstance().DoRelease(mContext);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		CommonSdkManger.getInstance().onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		CommonSdkManger.getInstance().onActivityResult(requestCode, resultCode,
				data);
	}

	public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
		CommonSdkManger.getInstance().onWindowFocusChange();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		CommonSdkManger.getInstance().onConfigurationChanged(newConfig);
	}

	/**
	 * Called from onCreate after mContext is set. The SDK reports back through the anonymous
	 * CommonSdkCallBack below, whose methods can run after init returns.
	 */
	public void init() {
		CommonSdkInitInfo initInfo = new CommonSdkInitInfo();

		initInfo.setLandScape(false);
		initInfo.setLocation(1);
		// The rate of 10 and the product name match the values doRealPay puts into each charge.
		initInfo.setRate(10);
		initInfo.setProductName("金币");
		initInfo.setDebug(false);
		manger = CommonSdkManger.getInstance();
		manger.initCommonSdk(mContext, initInfo, new CommonSdkCallBack() {

			@Override
			public void loginOnFinish(String result, int code) {
				// Codes 0 and 1 both deliver the login result with the id "kkk". Any other code is
				// dropped, so no login callback is made.
				switch (code) {
				case 0:

					onLoginCallback("kkk", result);
					break;
				case 1:

					onLoginCallback("kkk", result);

					break;
				}

			}

			@Override
			public void logoutOnFinish(String result, int code) {
			}

			@Override
			public void initOnFinish(String result, int code) {
				// Code 1 also records an existing login in isLogin. Any other code leaves
				// mInitSuccess unchanged, so a parked login keeps waiting.
				if (code == 0) {
					mInitSuccess = true;
				} else if (code == 1) {
					mInitSuccess = true;
					isLogin = true;
				}
				// Replays a login requested before init finished. mGoLogin is cleared first so
				// that the view opens only once.
				if (mInitSuccess && mGoLogin) {
					mGoLogin = false;
					manger.showLoginView(mContext, null);
				}
			}

			@Override
			public void getAdultOnFinish(String result, int code) {
				// Only a successful query is parsed. The status comes from content.ret[0] when
				// error_code is 0, and a missing or malformed field lands in the catch.
				if (code == 0) {
					try {
						JSONObject oj = new JSONObject(result);
						int iResult = oj.getInt("error_code");
						if (iResult == 0) {
							oj = oj.getJSONObject("content");
							JSONArray arr = oj.getJSONArray("ret");
							oj = arr.getJSONObject(0);
							// 是否成年（结果目前未使用）
							int isAdult = oj.getInt("status");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}

			@Override
			public void exitViewOnFinish(String result, int code) {

				// Only code 0 is forwarded, and it reaches Lua as onSdkExitGame through the
				// bridge.
				if (code == 0) {
					onExitGame();
				}
			}

			@Override
			public void chargeOnFinish(String result, int code) {
				// Only a successful charge (code 0) is reported, and any other code sends nothing
				// back.
				if (code == 0) {
					onPayCallback();
				}

			}

			@Override
			public void ReloginOnFinish(String result, int code) {
				// Codes 0 and 3 both lead to the logout callback, and any other code is ignored.
				switch (code) {
				case 0:
				case 3:
					onLogoutCallback();
					break;
				}
			}

		});

	}

	public void release() {
	}

	public void doLogin(SDKCallback callback) {
		mCallback = callback;
		// The callback is stored even before init finishes. Until initOnFinish reports success the
		// request waits in mGoLogin, and initOnFinish then shows the login view.
		if (mInitSuccess) {
			manger.showLoginView(mContext, null);
		} else {
			mGoLogin = true;
		}

	}

	/**
	 * Builds the JSON handed to Lua from a fixed platformId and platformUrl, the id, and, when
	 * token is present, token and orderUrl. With a null token nothing is delivered.
	 */
	private void onLoginCallback(String id, String token) {
		try {
			JSONObject obj = new JSONObject();

			obj.put("platformId", "3k");
			obj.put("platformUrl", "/3kup/login");
			obj.put("id", id);
			if (token != null) {
				obj.put("token", token);
				obj.put("orderUrl", "/3kup/createOrder");
				String jsonStr = obj.toString();
				Log.e("55", jsonStr);
				if (mCallback != null) {
					mCallback.onLoginCallback(jsonStr);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reports logout immediately after asking the SDK to log out, without waiting for a result,
	 * since logoutOnFinish does nothing.
	 */
	public void doLogout() {
		manger.logOut(mContext);
		onLogoutCallback();
	}

	private void onLogoutCallback() {
		mCallback.onLogoutCallback();
	}

	private void onChangeAccountCallback(String id, String token) {
	}

	/**
	 * Returns 0 when the SDK has its own exit view, which SDKBridge then shows, and 1 when it has
	 * none.
	 */
	public int doExitGame() {
		return (manger.hasExitView(mContext)) ? 0 : 1;
	}

	public void showSdkExitDialog() {
		manger.ShowExitView(mContext);
	}

	private void onExitGame() {
		mCallback.onExitGameCallback();
	}

	/**
	 * type: 1.上报角色数据；2.创建角色；3.角色升级
	 * 
	 * jsonData中需包含以下数据项 role_id:角色id role_name:角色名称 role_level:角色等级
	 * server_id:服务器id server_name:服务器名称 vip_level:vip等级 balance:余额
	 */
	public void doSubmitData(int type, String jsonData) {
		// Every listed key must be present, or the JSONException skips the submit entirely. A type
		// other than 1, 2 or 3 parses the data but sends nothing.
		try {
			Log.e("doSubmitData", jsonData);
			JSONObject data = new JSONObject(jsonData);
			CommonSdkExtendData commonSdkExtendData = new CommonSdkExtendData();
			commonSdkExtendData.setRoleId(data.getString("role_id"));
			commonSdkExtendData.setRoleName(data.getString("role_name"));
			commonSdkExtendData.setRoleLevel(data.getString("role_level"));
			commonSdkExtendData.setServceId(data.getString("server_id"));
			commonSdkExtendData.setServceName(data.getString("server_name"));
			commonSdkExtendData.setVipLevel(data.getString("vip_level"));

			commonSdkExtendData.setUserMoney(data.getString("balance"));
			if (type == 1) {
				manger.sendExtendData(mContext, commonSdkExtendData);
			} else if (type == 2) {
				// 创建角色
				long sTime = (System.currentTimeMillis() / 1000);
				// The creation time is in whole seconds, so 1700000000999 ms becomes "1700000000".
				commonSdkExtendData.setRoleCTime(String.valueOf(sTime));
				manger.sendExtendDataRoleCreate(mContext, commonSdkExtendData);
			} else if (type == 3) {
				// 角色升级
				manger.sendExtendDataRoleLevelUpdate(mContext, commonSdkExtendData);
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	protected void doRealPay(int type, float money, String data, String order) {

		try {
			Log.e("doRealPay", order);
			// A missing key in data throws JSONException, and then the charge view is never
			// opened.
			JSONObject js = new JSONObject(data);
			CommonSdkChargeInfo info = new CommonSdkChargeInfo();
			// Rounded to the nearest cent, so a float such as 1.05 gives 105, not 104; 6.0
			// becomes 600.
			info.setAmount(Math.round(money * 100));// 以分为单位的费用
			info.setServerId(js.getString("serverId"));// 服务器id
			info.setRoleId(js.getString("roleId"));// 角色id
			info.setRoleName(js.getString("roleName"));// 角色昵称
			info.setRate(10);// 金额-游戏币兑换比例
			info.setProductName("金币");// 商品名称
			info.setServerName(js.getString("serverName"));// 服务器名称
			info.setCallBackInfo(order);// 透传参数
			info.setProductId("001");// 计费点
			// The notify URL is the address from setHttpAddress plus a fixed path, so
			// setHttpAddress has to be called before a payment.
			info.setCallbackURL(sHttpAddress + "/3kup/rechargeNotify"
					+ "/900");
			info.setLastMoney(js.getString("balance"));
			info.setRoleLevel(js.getString("roleLevel"));
			info.setSociaty(js.getString("unionName"));
			info.setVipLevel(js.getString("vipLevel"));
			manger.showChargeView(mContext, info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setHttpAddress(String sAdd) {
		sHttpAddress = sAdd;
	}

	private void onPayCallback() {
		mCallback.onPayCallback();
	}

	/**
	 * SDKBridge.doCopy posts this onto the UI thread. The clip's label is fixed, and only content
	 * varies.
	 */
	@SuppressLint("NewApi")
	public void doCopy(String content) {
		// 得到剪贴板管理器
		ClipboardManager clipboardManager = (ClipboardManager) mContext
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// 创建普通字符型ClipData
		ClipData clipData = ClipData.newPlainText("text", content);
		// 将ClipData内容放到系统剪贴板里。
		clipboardManager.setPrimaryClip(clipData);
	}

	/**
	 * Returns the package's versionName rather than its version code, or null when the package
	 * manager cannot find the package.
	 */
	public String getAPKVersionCode() {
		PackageManager pm = mContext.getPackageManager();
		PackageInfo packageInfo = null;
		try {

			packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return packageInfo.versionName;
	}

	/**
	 * String concatenation turns whatever the SDK returns into a String. getKKKPlatformChildId
	 * does the same.
	 */
	public static String getKKKPlatformId() {
		// 快快快渠道号
		return "" + CommonSdkManger.getInstance().getPlatformChanleId(mContext);
	}

	public static String getKKKPlatformChildId() {
		// 快快快子渠道号
		return "" + CommonSdkManger.getInstance().getKKKChanleId(mContext);
	}
}
