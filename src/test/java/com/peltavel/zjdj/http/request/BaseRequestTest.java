/*
 * Feeds hand-built Volley NetworkResponse objects straight into parseNetworkResponse, with no
 * network and no queue. Every body is a JSON envelope with an ok flag. The tests check four
 * things: how success bodies become typed results, how failures become FaildError, how malformed
 * JSON becomes JSONError, and how the request layer changes the static Login token. The token is
 * shared state across tests, so each test that depends on it sets it first.
 */
package com.peltavel.zjdj.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.http.error.JSONError;
import com.peltavel.zjdj.http.response.LoginResult;
import com.peltavel.zjdj.http.response.ShopInfoResult;
import com.peltavel.zjdj.http.response.ShopTypeResult;
import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** How the request classes turn a server body into a result or an error. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    /**
     * Wraps a JSON string as a 200 response with a UTF-8 JSON content type, so non-ASCII text
     * decodes correctly. Extra headers come as name, value pairs, and an odd count throws
     * ArrayIndexOutOfBoundsException at headers[i + 1].
     */
    private static NetworkResponse body(String json, String... headers) {
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=utf-8");
        for (int i = 0; i < headers.length; i += 2) {
            map.put(headers[i], headers[i + 1]);
        }
        return new NetworkResponse(200, json.getBytes(StandardCharsets.UTF_8), map, false);
    }

    /**
     * The listeners are null because parseNetworkResponse only returns a Response and never
     * delivers it.
     */
    private static ShopInfoRequest shopInfo() {
        return new ShopInfoRequest(null, null);
    }

    @Test
    public void okBodyIsUnwrappedFromDataOrMappedWhole() {
        // The same result class takes its fields either from the nested data object or from the
        // top level of the body, as the next case shows.
        Response<ShopInfoResult> wrapped = shopInfo().parseNetworkResponse(body("{\"ok\":true,\"data\":{\"name\":\"小店\"}}"));
        assertTrue(wrapped.result.ok);
        assertEquals("小店", wrapped.result.name);

        Response<ShopInfoResult> whole = shopInfo().parseNetworkResponse(body("{\"ok\":true,\"name\":\"大店\"}"));
        assertEquals("大店", whole.result.name);

        // A null data still yields a result with ok set, so a success that carries no payload does
        // not become an error.
        Response<ShopInfoResult> confirmed = shopInfo().parseNetworkResponse(body("{\"ok\":true,\"data\":null}"));
        assertTrue(confirmed.result.ok);

        Response<ShopTypeResult> list = new ShopTypeRequest(null, null)
                .parseNetworkResponse(body("{\"ok\":true,\"data\":[{\"id\":3,\"name\":\"超市\",\"max_total\":10,\"cur_total\":4}]}"));
        assertEquals(1, list.result.data.size());
        // For this entry, max_total 10 minus cur_total 4 gives the 6 remaining, which proves both
        // numeric fields were mapped from snake_case keys.
        assertEquals(6, list.result.data.get(0).max_total - list.result.data.get(0).cur_total);
    }

    @Test
    public void failedBodyGivesFaildErrorAndNotLoginEndsTheSession() {
        // Creates the Login instance with the app context before the static token calls below use
        // it.
        Login.getInstance(Global.getAppContext());
        Login.setToken("t1");
        Response<ShopInfoResult> failed = shopInfo().parseNetworkResponse(body("{\"ok\":false,\"code\":\"E1\",\"message\":\"忙\"}"));
        FaildError error = (FaildError) failed.error;
        assertEquals("忙", error.message);
        assertEquals("E1", error.code);
        // A failure with an ordinary code such as E1 leaves the session token in place.
        assertEquals("t1", Login.getToken());

        Response<ShopTypeResult> notLogin = new ShopTypeRequest(null, null)
                .parseNetworkResponse(body("{\"ok\":false,\"code\":\"USER_NOT_LOGIN\",\"message\":\"请登录\"}"));
        assertFalse(notLogin.isSuccess());
        // The USER_NOT_LOGIN code, unlike E1 above, clears the stored token as well as failing the
        // response.
        assertNull(Login.getToken());
    }

    @Test
    public void badJsonGivesJsonError() {
        // Both a truncated object and a truncated array end in JSONError, covering the
        // object-shaped and list-shaped result types.
        assertTrue(shopInfo().parseNetworkResponse(body("{ok:")).error instanceof JSONError);
        assertTrue(new ShopTypeRequest(null, null).parseNetworkResponse(body("[1,")).error instanceof JSONError);
    }

    @Test
    public void loginKeepsTheTokenHeaderOnlyOnSuccess() {
        Login.setToken("old");
        LoginRequest request = new LoginRequest(new HashMap<String, String>(), null, null);
        // The failed login carries a token header, but "old" survives, so the header is read only
        // after the body's ok flag is true.
        request.parseNetworkResponse(body("{\"ok\":false,\"code\":\"E\",\"message\":\"密码错误\"}", "X-Auth-Token", "bad"));
        assertEquals("old", Login.getToken());
        // The same request instance is reused, so the parse step holds no state between calls that
        // would affect this second result.
        Response<LoginResult> ok = request.parseNetworkResponse(body("{\"ok\":true}", "X-Auth-Token", "new"));
        assertTrue(ok.result.ok);
        assertEquals("new", Login.getToken());
    }
}
