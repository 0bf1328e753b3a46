/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the engine is not rebuilt here). It keeps
 * the running activity for getContext(); there is no GL thread, so runOnGLThread runs its work on
 * the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
