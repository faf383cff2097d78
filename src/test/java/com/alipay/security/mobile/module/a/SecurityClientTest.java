/*
 * Builds the client returned by b_2.a for the app under Robolectric, against a gateway that
 * refuses every call. It checks that each call comes back as its failure value instead of
 * throwing.
 */
package com.alipay.security.mobile.module.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The security RPC client b_2 (with its worker c_2) against the gateway stand-in, which refuses every call. */
@RunWith(RobolectricTestRunner.class)
public class SecurityClientTest {

    @Test
    public void refusedCallsEndInTheFailureResults() {
        b_2 client = b_2.a(RuntimeEnvironment.getApplication());

        // d holds the error text, the refusal message after a fixed prefix, and also serves as the
        // assert's failure message.
        DeviceDataReportResult report = client.a(new DeviceDataReportRequest());
        assertFalse(report.c);
        assertTrue(report.d, report.d.startsWith("static data rpc upload error, ")
                && report.d.contains("RPC refused: no gateway"));

        // A blank argument and an ordinary one both give false.
        assertFalse(client.a(" "));
        assertFalse(client.a("signed-base-info"));
        assertNull(client.a("task-1", "com.peltavel.zjdj", "app", "public-key"));
    }
}
