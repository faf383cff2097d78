/*
 * Binds a context to one named private SharedPreferences file, which subclasses read and edit
 * through getPreferences and getEditor. The static helpers reach any file by name. applyEditor
 * ignores a null editor, writes asynchronously with apply on API 9 and later, and falls back to
 * the blocking commit below that.
 */
package com.peltavel.zjdj.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PreferenceBase {
	public final String prefsName;

	protected final Context context;

	public PreferenceBase(Context context, String prefsName) {
		this.context = context;
		this.prefsName = prefsName;
	}

    public static SharedPreferences
    getPreferencesByName(String prefsName, Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

	public static SharedPreferences.Editor
    getEditor(String prefsName, Context context) {
        return getPreferencesByName(prefsName, context).edit();
    }

    protected SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
    }

    protected SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }
}
