/*
 * Casts Airfight's static engine context to Activity; a non-Activity context throws
 * ClassCastException.
 */
package com.fenlaria.plane.sdkmgr;

import android.app.Activity;

import com.fenlaria.airfight.Airfight;

public class SDKMgr {
	/**
	 * The game's activity.
	 */
	public static Activity getContext() {
		return (Activity) Airfight.getContext();
	}
}
