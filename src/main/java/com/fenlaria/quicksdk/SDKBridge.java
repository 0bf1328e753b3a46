/*
 * Exposes static methods that pass activity lifecycle events and game requests (login, logout,
 * exit, role data, payment, clipboard copy) to the SDKManager singleton. An SDKBridge instance
 * also acts as the SDKCallback through which SDKManager reports results, and each result calls a
 * named Lua global function. Requests that touch SDK views are posted to the UI thread. Every
 * callback is posted to the Cocos2d-x GL thread before it calls into Lua. SDKManager keeps
 * whichever SDKBridge it last received and routes later results through it.
 */
package com.fenlaria.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.fenlaria.plane.sdkmgr.SDKMgr;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class SDKBridge implements SDKCallback {
	public static void onCreate(Activity activity, Bundle savedInstanceState) {
		SDKManager.getInstance().onCreate(activity, savedInstanceState);
	}

	public static void onStart(Activity activity) {
		SDKManager.getInstance().onStart(activity);
	}

	public static void onResume(Activity activity) {
		SDKManager.getInstance().onResume(activity);
	}

	public static void onPause(Activity activity) {
		SDKManager.getInstance().onPause(activity);
	}

	public static void onStop(Activity activity) {
		SDKManager.getInstance().onStop(activity);
	}

	public static void onRestart(Activity activity) {
		SDKManager.getInstance().onRestart(activity);
	}

	public static void onDestroy(Activity activity) {
		SDKManager.getInstance().onDestroy(activity);
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		SDKManager.getInstance().onNewIntent(activity, intent);
	}

	public static void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		SDKManager.getInstance().onActivityResult(activity, requestCode,
				resultCode, data);
	}

	public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
		SDKManager.getInstance().onWindowFocusChanged(activity, hasFocus);
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		SDKManager.getInstance().onConfigurationChanged(newConfig);
	}

	/**
	 * A fresh SDKBridge is handed over on each login, and SDKManager stores it as its callback. If
	 * the SDK has not finished initializing, SDKManager defers the login view until init reports
	 * success.
	 */
	public static void doLogin() {
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				SDKManager.getInstance().doLogin(new SDKBridge());
			}
		});
	}

	@Override
	public void onLoginCallback(final String data) {
		// Lua is called from the Cocos2d-x GL thread, where the engine runs scripts. data is the
		// JSON string built in SDKManager.onLoginCallback.
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e("airfight", data);
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"onSDKLoginSuccessNew", data);
			}
		});

	}

	public static void doLogout() {
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				SDKManager.getInstance().doLogout();
			}
		});

	}

	@Override
	public void onLogoutCallback() {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e("airfight", "on logout success");
				// Logout carries no payload, so Lua receives a fixed placeholder string.
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"onSDKLogoutSuccess", "nodata");
			}
		});
	}

	@Override
	public void onChangeAccountCallback(final String data) {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"onSDKChangeAccountSuccessNew", data);
			}
		});
	}

	/**
	 * The exit-view check runs on the calling thread. A result of 0 means the SDK has its own exit
	 * view, which is then shown on the UI thread and reports a confirmed exit through
	 * onExitGameCallback. A result of 1 means nothing is shown.
	 */
	public static int doExitGame() {
		final int result = SDKManager.getInstance().doExitGame();
		if (result == 0) {
			runOnUIThread(new Runnable() {
				@Override
				public void run() {
					SDKManager.getInstance().showSdkExitDialog();
				}
			});
		}
		return result;
	}

	@Override
	public void onExitGameCallback() {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"onSdkExitGame", "exit");
			}
		});
	}

	/**
	 * type picks the report kind handled in SDKManager.doSubmitData (1, 2 or 3), and data is a
	 * JSON object string parsed there.
	 */
	public static void doSubmitData(final int type, final String data) {
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				SDKManager.getInstance().doSubmitData(type, data);
			}
		});
	}

	/**
	 * money is in whole currency units and is converted to cents by SDKManager. orderId travels to
	 * the SDK as its pass-through callback info.
	 */
	public static void doRealPay(final int type, final float money,
			final String data, final String orderId) {
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				SDKManager.getInstance().doRealPay(type, money, data, orderId);
			}
		});
	}

	@Override
	public void onPayCallback() {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						"onSDKPayDone", "pay done");
			}
		});
	}

	/**
	 * Passes SDKManager's activity to Utils. That activity is null until SDKManager.getInstance
	 * has run at least once.
	 */
	public static String getPackageData(String key) {
		return Utils.getPackageData(SDKManager.getContext(), key);
	}

	/**
	 * Uses the activity held by SDKMgr, a separate class from SDKManager, to post onto its UI
	 * thread.
	 */
	private static void runOnUIThread(Runnable run) {
		SDKMgr.getContext().runOnUiThread(run);
	}

	/**
	 * The cast requires SDKManager's activity to be a Cocos2dxActivity. SDKManager.getContext
	 * returns null before the singleton exists.
	 */
	private static void runOnGLThread(Runnable run) {
		Cocos2dxActivity ac = (Cocos2dxActivity) SDKManager.getContext();
		ac.runOnGLThread(run);
	}

	public static void clearWhenLeft() {
		SDKManager.getInstance().onDoRelease();
	}

	public static void doCopy(final String content) {
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				SDKManager.getInstance().doCopy(content);
			}
		});
	}

	/**
	 * Stores the three ints in the default shared preferences under startTime, endTime and
	 * mdrState. commit writes synchronously on the calling thread.
	 */
	public static void setAlterTime(int startTime, int endTime, int isOpen) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(SDKMgr.getContext());
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("startTime", startTime);
		edit.putInt("endTime", endTime);
		edit.putInt("mdrState", isOpen);
		edit.commit();
	}

	/**
	 * Despite its name, this returns the versionName string that SDKManager reads from the package
	 * info.
	 */
	public static String getAPKVersionCode() {
		return SDKManager.getInstance().getAPKVersionCode();
	}

	public static void setHttpAddress(String sAddress) {
		SDKManager.getInstance().setHttpAddress(sAddress);
	}
}
