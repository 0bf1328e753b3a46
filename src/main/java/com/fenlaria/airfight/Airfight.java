/*
 * Each of the eleven overrides runs the superclass step first and then the SDKBridge hook of the
 * same name, passing this activity and the callback's own arguments. onConfigurationChanged is the
 * only one that passes no activity. AirfightTest expects this chain to add the SDK's floating view
 * on resume and to remove it on pause and on destroy.
 */
package com.fenlaria.airfight;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenlaria.quicksdk.SDKBridge;
import com.fenlaria.quicksdk.SdkLogoActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity. Each lifecycle step is handed on to the SDK through SDKBridge; the
 * splash screen is shown over the game while it loads.
 */
public class Airfight extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKBridge.onCreate(this, savedInstanceState);
		// The splash starts only after SDKBridge.onCreate has run, as a separate activity on top.
		// While it is in front, Android pauses this activity, so the SDK's pause and resume hooks
		// run around it.
		startActivity(new Intent(this, SdkLogoActivity.class));
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKBridge.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKBridge.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKBridge.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKBridge.onStop(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKBridge.onRestart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDKBridge.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Activity.onNewIntent does not replace getIntent(), so the SDK sees the new intent only
		// through this argument.
		SDKBridge.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKBridge.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		SDKBridge.onWindowFocusChanged(this, hasFocus);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SDKBridge.onConfigurationChanged(newConfig);
	}
}
