/*
 * Thin wrappers over android.util.Log: the one-argument forms log under the tag Debug, and the
 * two-argument forms use the caller's tag.
 */
package com.peltavel.zjdj.app;

import android.util.Log;

public class Logs {
	private static String defaultTag = "Debug";
	
	public static void info(String tag, String message) {
		Log.i(tag, message);
	}
	
	public static void defaultError(String message){
		Log.e(defaultTag, message);
	}
	
	public static void error(String tag,String message){
		Log.e(tag, message);
	}

	public static void debug(String message) {
		Log.d(defaultTag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}
}
