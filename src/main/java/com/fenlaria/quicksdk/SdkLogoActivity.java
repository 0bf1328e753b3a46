/*
 * Splash screen that shows a logo over a white full-screen background, fades it in and then closes
 * itself. The image is stretched to the display's width and height. The fade waits 200 ms and then
 * lasts 1200 ms. A Handler finishes the activity at 1600 ms, which leaves the fully visible logo
 * on screen for 200 ms.
 */
package com.fenlaria.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarazo.kkkwan.zzqx.R;

public class SdkLogoActivity extends Activity {

	/**
	 * The finish delay is the sum of these three values: 1200 + 200 + 200 = 1600 ms.
	 */
	private static final int LOGO_DURATION = 1200;
	private static final int LOGO_START_OFFSET = 200;
	private static final int LOGO_END_OFFSET = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before any content is added, so this call comes before
		// addContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		LinearLayout frame = new LinearLayout(this);
		frame.setGravity(Gravity.CENTER);
		frame.setBackgroundColor(Color.WHITE);
		
		addContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		ImageView logo = new ImageView(this);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();		
		logo.setLayoutParams(new ViewGroup.LayoutParams(width,height));
		logo.setImageResource(R.drawable.flash_logo);	
		// FIT_XY ignores the aspect ratio, so the logo fills the screen size exactly and can be
		// distorted.
		logo.setScaleType(ImageView.ScaleType.FIT_XY);
		frame.addView(logo);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(LOGO_DURATION);
		alphaAnimation.setStartOffset(LOGO_START_OFFSET);
		logo.setAnimation(alphaAnimation);
		alphaAnimation.start();

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				gotoNextActivity();
			}
		}, LOGO_DURATION + LOGO_START_OFFSET + LOGO_END_OFFSET);
	}

	/**
	 * Only finishes this activity and starts no other activity.
	 */
	private void gotoNextActivity() {
		finish();
	}

}
