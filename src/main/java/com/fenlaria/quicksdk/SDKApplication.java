/*
 * Each override runs the Application step first and then the matching hook on the SDKManager
 * singleton, passing this application. attachBaseContext runs before onCreate, so
 * onAppAttachBaseContext receives base before onAppCreate runs.
 */
package com.fenlaria.quicksdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The game's application: hands its own lifecycle on to SDKManager.
 */
public class SDKApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		SDKManager.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SDKManager.getInstance().onAppCreate(this);
	}

	@Override
	public void onTerminate() {
		// Android calls onTerminate only in emulated processes, never on real devices.
		super.onTerminate();
		SDKManager.getInstance().onAppTerminate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SDKManager.getInstance().onAppConfigurationChanged(this, newConfig);
	}
}
