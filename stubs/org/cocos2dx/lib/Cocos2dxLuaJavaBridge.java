/*
 * Stand-in for the Cocos2d-x Lua-Java bridge: there is no Lua VM here, so a call of a Lua global
 * function is logged under the tag "Lua" as "<function> <value>".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Lua", luaFunctionName + " " + value);
		return 0;
	}
}
