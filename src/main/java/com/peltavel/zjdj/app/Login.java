/*
 * Keeps the logged-in username and auth token in static fields mirrored in the private preferences
 * file prefs-login. A new instance loads both from that file, and saveLogin stores them and binds
 * push and analytics to the username. logout sends a logout request, wipes the file and the
 * statics, and rebinds push to the account *. clearSession drops only the token, and onNotLogin
 * also returns the user to the login screen when a session was held.
 */
package com.peltavel.zjdj.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.peltavel.zjdj.http.request.LogoutRequest;
import com.peltavel.zjdj.http.request.RegisterPushRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.LoginResult;
import com.peltavel.zjdj.ui.LoginActivity;
import com.peltavel.zjdj.ui.Toasts;
import com.peltavel.zjdj.utils.CompanyPreferences;
import com.peltavel.zjdj.utils.FileUtils;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.MyToasts;

import java.io.File;
import java.util.Map;

public class Login extends PreferenceBase {
	/**
	 * Static and shared across instances, so each new Login reloads them from the file and
	 * overwrites what was in memory.
	 */
	protected static String authToken;
	protected static String username;

    /**
     * Dropped by logout, so the next getInstance builds a fresh object that reloads the cleared
     * file.
     */
    private static Login instance;
	
	public Login(Context context) {
		super(context, "prefs-login");
		loadCredentials();
	}

    public static Login getInstance(Context context) {
        if (instance == null) {
            instance = new Login(context);
        }

        return instance;
    }

    public static File getAvatarFile(Context context, String fileName) {
		return FileUtils.getAvatarFile(context, fileName);
	}

    /**
     * Writes to prefs-login, the same file an instance reads, because the constructor passes that
     * name to PreferenceBase.
     */
    public static void saveValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = getLoginEditor(context);
        editor.putString(key, value);
        applyEditor(editor);
    }

    /**
     * Memory only; saveLogin or saveCredentials must follow for the token to survive a restart.
     */
    public static void setToken(String token) {
        authToken = token;
    }

    public static SharedPreferences getLoginPreferences(Context context) {
        return context.getSharedPreferences("prefs-login",
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getLoginEditor(Context context) {
        return getLoginPreferences(context).edit();
    }

    public static String getToken() {
		return authToken;
	}

	public static File getAvatarFileForUser(Context context) {
		// With no user loaded the name becomes null.jpg.
		return getAvatarFile(context, username + ".jpg");
	}

	public static void clearSession() {
		authToken = null;
		// Putting null for a key removes it from SharedPreferences, so the stored token is gone
		// too; the stored username is kept.
		Login.saveValue(Global.getAppContext(), "auth_token", null);
	}

	/**
	 * A request answered USER_NOT_LOGIN: the session is over. If one was held, it is cleared and the
	 * login screen replaces every screen, as a logout does; with none held nothing more happens.
	 */
	public static void onNotLogin() {
		// Read before clearSession, which nulls authToken, so the check still sees the old
		// session.
		boolean held = !TextUtils.isEmpty(authToken);
		clearSession();
		if (held) {
			Intent intent = new Intent(Global.getAppContext(), LoginActivity.class);
			// NEW_TASK is needed to start from the application context, and CLEAR_TASK drops the
			// screens below.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			Global.getAppContext().startActivity(intent);
		}
	}

	public void logout() {
		// Captured before the fields are cleared, so the header below can still send it.
		final String logoutToken = authToken;
		LogoutRequest logoutRequest = new LogoutRequest(
				new Response.Listener<BaseResult>() {
					@Override
					public void onResponse(BaseResult result) {
						Log.i(getClass().getSimpleName(), "Success logouted out");
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(getClass().getSimpleName(), "Failed to logout " + error.getMessage());
						MyToasts.showError(error);
					}
				}) {
			// The token is cleared below, before the queue sends this request; it must still
			// carry the token it ends.
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = super.getHeaders();
				headers.put("Cookie", String.format("%s=%s;path=/", "token", logoutToken));
				return headers;
			}
		};
		ZJDJApp.getRequestQueue().add(logoutRequest);


        // Clears every key in prefs-login, username and token alike.
        SharedPreferences.Editor editor = getEditor();
		editor.clear();
		editor.apply();
		
		CompanyPreferences.clear();
		username = null;
		authToken = null;
        instance = null;

        // Re-registers with the account "*" in place of the username bound in saveLogin().
        XGPushManager.registerPush(context, "*", new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "反注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "反注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });

        MobclickAgent.onProfileSignOff();
	}
	
	/**
	 * saveCredentials writes the current authToken, so setToken must run before this call or a
	 * null token is stored.
	 */
	public void saveLogin(String loginUsername, LoginResult result) {
		username = loginUsername;
		saveCredentials();

        XGPushManager.registerPush(context, loginUsername, new XGIOperateCallback() {
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }

            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);

                // The device token from the push service is sent to the server; a failure only
                // shows a toast and keeps the login.
                RegisterPushRequest request = new RegisterPushRequest(data.toString(), new Response.Listener<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult response) {
                        // Nothing to do on success.
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toasts.show("注册推送服务失败,可能收不到消息,请尝试重新登录");
                    }
                });
                ZJDJApp.getRequestQueue().add(request);
            }
        });

        MobclickAgent.onProfileSignIn(loginUsername);
    }
	
	public boolean needsLogin() {
        // True when either value is null or empty, so a token without a username still counts as
        // logged out.
        return TextUtils.isEmpty(authToken) || TextUtils.isEmpty(username);
	}

	public void saveCredentials() {
        SharedPreferences.Editor editor = getEditor();
		editor.putString("username", username);
		editor.putString("auth_token", authToken);
		editor.apply();
	}

	protected void loadCredentials() {
        SharedPreferences prefs = getPreferences();
		username = prefs.getString("username", null);
		authToken = prefs.getString("auth_token", null);
	}
	
	public String getUsername() {
		return username;
	}
}
