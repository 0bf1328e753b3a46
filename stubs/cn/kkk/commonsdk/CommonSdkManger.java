/*
 * Stand-in for the 3K common SDK, a sign-in and billing service that is not rebuilt here. It
 * answers through the CommonSdkCallBack given to initCommonSdk: init and sign-in succeed at once
 * (with a fresh random token), its floating view is a plain button, its exit view a plain
 * dialog, the 3K server's role-data calls are only logged, and a charge answers unpaid unless a
 * test calls setChargePaid(true).
 */
package cn.kkk.commonsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.UUID;

import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

public class CommonSdkManger {
	private static final String TAG = "CommonSdk";
	private static final int PLATFORM_CHANLE_ID = 3;
	private static final int KKK_CHANLE_ID = 1001;
	private static CommonSdkManger sInstance = null;
	private static boolean sChargePaid = false;
	private CommonSdkCallBack callBack = null;
	private Button flowView = null;

	public static CommonSdkManger getInstance() {
		if (sInstance == null) {
			sInstance = new CommonSdkManger();
		}
		return sInstance;
	}

	/** For tests only: makes showChargeView answer paid (code 0) instead of unpaid. */
	public static void setChargePaid(boolean paid) {
		sChargePaid = paid;
	}

	public void initCommonSdk(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callBack) {
		Log.i(TAG, "initCommonSdk " + info);
		this.callBack = callBack;
		callBack.initOnFinish("init success", 0);
	}

	public void showLoginView(Activity activity, Object extra) {
		if (callBack != null) {
			callBack.loginOnFinish(UUID.randomUUID().toString(), 0);
		}
	}

	public void logOut(Activity activity) {
		if (callBack != null) {
			callBack.logoutOnFinish("logout success", 0);
		}
	}

	public void controlFlowView(Activity activity, boolean show) {
		removeFlowView();
		if (show) {
			flowView = new Button(activity);
			flowView.setText("切换账号");
			flowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callBack != null) {
						callBack.ReloginOnFinish("relogin", 0);
					}
				}
			});
			activity.addContentView(flowView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	private void removeFlowView() {
		if (flowView != null && flowView.getParent() != null) {
			((ViewGroup) flowView.getParent()).removeView(flowView);
		}
		flowView = null;
	}

	public boolean hasExitView(Activity activity) {
		return true;
	}

	public void ShowExitView(Activity activity) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (callBack != null) {
					callBack.exitViewOnFinish("exit view",
							(which == DialogInterface.BUTTON_POSITIVE) ? 0 : 1);
				}
			}
		};
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", listener).setNegativeButton("取消", listener).show();
	}

	public void sendExtendData(Activity activity, CommonSdkExtendData data) {
		Log.i(TAG, "sendExtendData " + data);
	}

	public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData data) {
		Log.i(TAG, "sendExtendDataRoleCreate " + data);
	}

	public void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData data) {
		Log.i(TAG, "sendExtendDataRoleLevelUpdate " + data);
	}

	public void showChargeView(Activity activity, CommonSdkChargeInfo info) {
		Log.i(TAG, "showChargeView " + info);
		if (callBack != null) {
			callBack.chargeOnFinish(sChargePaid ? "paid" : "unpaid", sChargePaid ? 0 : 1);
		}
	}

	public int getPlatformChanleId(Context context) {
		return PLATFORM_CHANLE_ID;
	}

	public int getKKKChanleId(Context context) {
		return KKK_CHANLE_ID;
	}

	public void DoRelease(Activity activity) {
		removeFlowView();
		callBack = null;
	}

	public void onStart() {
	}

	public void onStop(Activity activity) {
	}

	public void onRestart() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onWindowFocusChange() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}
}
