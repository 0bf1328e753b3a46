/*
 * Tests the static SDKBridge entry points that the Lua side calls. What reached the SDK is read
 * from the "CommonSdk" log and what reached Lua from the "Lua" log. Each test starts from a
 * launched Airfight with the log cleared. Tests that need a session call signIn, which clears the
 * log again, so index 0 is the test's own first call. Two tests build a separate SDKManager to
 * check ordering against init.
 */
package com.fenlaria.quicksdk;

import static com.fenlaria.airfight.AirfightTest.flowView;
import static com.fenlaria.airfight.AirfightTest.logged;
import static com.fenlaria.airfight.AirfightTest.luaCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import cn.kkk.commonsdk.CommonSdkManger;

import com.fenlaria.airfight.Airfight;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** What the game's Lua scripts call, with Airfight launched as Android would launch it. */
@RunWith(RobolectricTestRunner.class)
public class SDKBridgeTest {
	/**
	 * Snake_case keys, as doSubmitData reads them; the role-creation test expects balance to
	 * arrive as userMoney.
	 */
	private static final String ROLE = "{\"role_id\":\"r7\",\"role_name\":\"Ace\","
			+ "\"role_level\":\"12\",\"server_id\":\"s1\",\"server_name\":\"East\","
			+ "\"vip_level\":\"2\",\"balance\":\"300\"}";
	/**
	 * The pay data uses camelCase keys, unlike ROLE.
	 */
	private static final String PAY = "{\"serverId\":\"s1\",\"roleId\":\"r7\","
			+ "\"roleName\":\"Ace\",\"serverName\":\"East\",\"balance\":\"300\","
			+ "\"roleLevel\":\"12\",\"unionName\":\"Wings\",\"vipLevel\":\"2\"}";

	private Airfight game;

	@Before
	public void launchTheGame() {
		game = Robolectric.buildActivity(Airfight.class).setup().get();
		// Drops what the launch logged, such as initCommonSdk.
		ShadowLog.clear();
	}

	/** The game signs in first: SDKManager reports through the callback that login gives it. */
	private static void signIn() {
		SDKBridge.doLogin();
		ShadowLog.clear();
	}

	private static List<String> sdkCalls() {
		return logged("CommonSdk");
	}

	private static AlertDialog showExitView() {
		// doExitGame is expected to answer 0 when it opens the SDK's exit view.
		assertEquals(0, SDKBridge.doExitGame());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void loginSendsTheTokenToLua() throws Exception {
		SDKBridge.doLogin();
		String call = luaCalls().get(0);
		assertTrue(call.startsWith("onSDKLoginSuccessNew "));
		JSONObject data = new JSONObject(call.substring("onSDKLoginSuccessNew ".length()));
		assertEquals("3k", data.getString("platformId"));
		assertEquals("/3kup/login", data.getString("platformUrl"));
		assertEquals("kkk", data.getString("id"));
		assertFalse(data.getString("token").isEmpty());
		assertEquals("/3kup/createOrder", data.getString("orderUrl"));
	}

	@Test
	public void logoutAndTheSdkAccountSwitchBothReportLogout() {
		signIn();
		SDKBridge.doLogout();
		// Clicking the floating view makes the SDK answer ReloginOnFinish, which is expected to
		// reach Lua exactly as doLogout does.
		flowView(game).performClick();
		assertEquals(Arrays.asList("onSDKLogoutSuccess nodata", "onSDKLogoutSuccess nodata"),
				luaCalls());
	}

	@Test
	public void confirmedExitViewTellsLua() {
		signIn();
		showExitView().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so anything the click posted has run before the Lua log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("onSdkExitGame exit"), luaCalls());
	}

	@Test
	public void roleCreationReachesTheSdkWithACreationTime() {
		SDKBridge.doSubmitData(2, ROLE);
		List<String> calls = sdkCalls();
		String call = calls.get(calls.size() - 1);
		assertTrue(call, call.startsWith("sendExtendDataRoleCreate "));
		assertTrue(call, call.contains("roleId=r7, roleName=Ace, roleLevel=12, servceId=s1, "
				+ "servceName=East, vipLevel=2, userMoney=300"));
		// The creation time is filled as digits and is the last field before the closing brace.
		assertTrue(call, call.matches(".*roleCTime=\\d+}"));
	}

	@Test
	public void paidChargeTellsLua() {
		signIn();
		SDKBridge.setHttpAddress("http://localhost:8080");
		CommonSdkManger.setChargePaid(true);
		try {
			SDKBridge.doRealPay(1, 6.0f, PAY, "order-1");
		} finally {
			// sChargePaid is static, so it is reset even if doRealPay throws, which leaves later
			// tests unpaid.
			CommonSdkManger.setChargePaid(false);
		}
		String charge = sdkCalls().get(0);
		// The 6.0f passed to doRealPay is expected to reach the charge as amount=600, the price
		// times 100.
		assertTrue(charge, charge.contains("amount=600,"));
		// The callback URL is the address set above followed by /3kup/rechargeNotify/900.
		assertTrue(charge, charge.contains(
				"callbackURL=http://localhost:8080/3kup/rechargeNotify/900,"));
		assertTrue(charge, charge.contains("roleId=r7, roleName=Ace"));
		assertEquals(Collections.singletonList("onSDKPayDone pay done"), luaCalls());
	}

	@Test
	public void packageDataIsTheManifestMetaData() {
		assertEquals("3k", SDKBridge.getPackageData("channel"));
	}

	@Test
	public void versionIsTheManifestVersionName() {
		// Despite its name, this is expected to give the versionName string.
		assertEquals("1.0.0", SDKBridge.getAPKVersionCode());
	}

	@Test
	public void copyPutsTheTextOnTheClipboard() {
		SDKBridge.doCopy("invite-42");
		ClipboardManager clipboard = game.getSystemService(ClipboardManager.class);
		assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void alterTimeIsWrittenToDefaultPreferences() {
		// The arguments are stored in order as startTime, endTime and mdrState.
		SDKBridge.setAlterTime(100, 200, 1);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(game);
		assertEquals(100, prefs.getInt("startTime", -1));
		assertEquals(200, prefs.getInt("endTime", -1));
		assertEquals(1, prefs.getInt("mdrState", -1));
	}

	@Test
	public void afterReleaseSdkAnswersReachNobody() {
		// Expected to release the SDK, after which its answers reach no callback.
		SDKBridge.clearWhenLeft();
		SDKBridge.doLogin();
		assertTrue(luaCalls().isEmpty());
	}

	@Test
	public void channelIdsAreTheSdksIdsAsText() {
		CommonSdkManger sdk = CommonSdkManger.getInstance();
		// The SDK gives ints, 3 and 1001 here, and SDKManager is expected to return them as "3"
		// and "1001".
		assertEquals(String.valueOf(sdk.getPlatformChanleId(game)),
				SDKManager.getKKKPlatformId());
		assertEquals(String.valueOf(sdk.getKKKChanleId(game)),
				SDKManager.getKKKPlatformChildId());
	}

	@Test
	public void loginAskedBeforeInitOpensTheLoginViewOnceInitSucceeds() {
		// A separate SDKManager whose onCreate has not run, so login is asked for before init.
		SDKManager manager = new SDKManager();
		manager.doLogin(new SDKBridge());
		assertTrue(luaCalls().isEmpty());
		manager.onCreate(game, null);
		assertTrue(luaCalls().get(0).startsWith("onSDKLoginSuccessNew "));
	}

	@Test
	public void exitConfirmedBeforeAnyLoginTellsLua() {
		SDKManager manager = new SDKManager();
		// Init only; no doLogin has run on this manager.
		manager.onCreate(game, null);
		manager.showSdkExitDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("onSdkExitGame exit"), luaCalls());
	}

	@Test
	public void submittedDataReachesOnlyTheSdkCallOfItsType() {
		SDKBridge.doSubmitData(1, ROLE);
		SDKBridge.doSubmitData(3, ROLE);
		SDKBridge.doSubmitData(4, ROLE);
		SDKBridge.doSubmitData(1, ROLE.replace("\"balance\"", "\"money\""));
		List<String> calls = sdkCalls();
		// Of the four submissions, only types 1 and 3 with balance reach the SDK: type 1 as
		// sendExtendData and type 3 as the level update. Type 4 and the money variant send
		// nothing.
		assertEquals(2, calls.size());
		assertTrue(calls.get(0).startsWith("sendExtendData CommonSdkExtendData{roleId=r7"));
		assertTrue(calls.get(1).startsWith("sendExtendDataRoleLevelUpdate "));
	}

	@Test
	public void unpaidChargeAndCancelledExitSendNothing() {
		signIn();
		SDKBridge.doRealPay(1, 6.0f, PAY, "order-2");
		// The charge still reaches the SDK, but it answers unpaid, so nothing goes to Lua.
		assertTrue(sdkCalls().get(0).startsWith("showChargeView "));
		// The negative button answers the exit view with code 1, which is expected to send nothing
		// to Lua.
		showExitView().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(luaCalls().isEmpty());
	}

	@Test
	public void packageDataOfAnAbsentKeyIsNull() {
		assertNull(SDKBridge.getPackageData("no_such_key"));
	}
}
