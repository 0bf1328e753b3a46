package com.fenlaria.quicksdk;

/**
 * What SDKManager reports to the game side; SDKBridge passes each report on to Lua.
 */
public interface SDKCallback {
	void onLoginCallback(String data);

	void onLogoutCallback();

	void onChangeAccountCallback(String data);

	void onExitGameCallback();

	void onPayCallback();
}
