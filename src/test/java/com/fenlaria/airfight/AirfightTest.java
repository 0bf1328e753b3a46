/*
 * Robolectric tests of the launch. The logged and flowView helpers, which SDKBridgeTest also
 * imports, read Robolectric's captured log and the activity's window. The first test drives the
 * activity through its lifecycle and checks that the SDK's floating view follows resume and pause.
 * The second runs the splash against the main looper's clock.
 */
package com.fenlaria.airfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarazo.kkkwan.zzqx.R;
import com.fenlaria.quicksdk.SDKBridge;
import com.fenlaria.quicksdk.SdkLogoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AirfightTest {
	/** The messages logged under tag, oldest first. */
	public static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		// ShadowLog keeps every entry since the last ShadowLog.clear(), so a caller that indexes
		// from 0 must clear it first.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What reached Lua, each call as "function value" (the Lua stand-in's log). */
	public static List<String> luaCalls() {
		return logged("Lua");
	}

	/** The SDK's floating view in the activity's window, or null. */
	public static View flowView(Activity activity) {
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches views whose text contains the string, which here is the
		// label of the SDK's floating button.
		activity.getWindow().getDecorView().findViewsWithText(found, "切换账号",
				View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}

	@Test
	public void launchInitsTheSdkStartsTheSplashAndShowsTheFlowViewWhileResumed() {
		// setup() runs create, start, postCreate, resume and visible, so the floating view should
		// already be attached.
		ActivityController<Airfight> controller = Robolectric.buildActivity(Airfight.class)
				.setup();
		Airfight game = controller.get();
		// getNextStartedActivity removes the intent from the queue, so a second call would not
		// return it again.
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(SdkLogoActivity.class.getName(), started.getComponent().getClassName());
		assertNotNull(flowView(game));

		SDKBridge.doLogin();
		assertTrue(luaCalls().get(0).startsWith("onSDKLoginSuccessNew "));

		controller.pause();
		assertNull(flowView(game));
		// restart() must come between stop() and start(), which is how Android orders a return
		// from the stopped state.
		controller.stop().restart().start().resume();
		assertNotNull(flowView(game));
		controller.pause().stop().destroy();
		assertNull(flowView(game));
	}

	@Test
	public void splashShowsTheLogoAndFinishesAfterOnePointSixSeconds() {
		Airfight game = Robolectric.buildActivity(Airfight.class).setup().get();
		Intent splash = shadowOf(game).getNextStartedActivity();
		long created = SystemClock.uptimeMillis();
		SdkLogoActivity logo = Robolectric.buildActivity(SdkLogoActivity.class, splash).setup()
				.get();
		ViewGroup content = logo.findViewById(android.R.id.content);
		ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(R.drawable.flash_logo, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());

		// The fade-in moves the clock on in one jump, so it is stepped a millisecond at a time.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// The loop ends at created + 1599 ms. The splash must still be open there and must be
		// finishing one millisecond later, at 1600.
		while (SystemClock.uptimeMillis() < created + 1599) {
			looper.idleFor(Duration.ofMillis(1));
		}
		assertFalse(logo.isFinishing());
		looper.idleFor(Duration.ofMillis(1));
		assertTrue(logo.isFinishing());
	}
}
