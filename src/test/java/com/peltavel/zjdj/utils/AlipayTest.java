/*
 * Checks the app's Alipay helpers: SignUtils.sign must yield a Base64 SHA1withRSA signature over
 * the UTF-8 order info that the matching public key verifies, Alipay.sign with the app's
 * configured key must give null, and PayResult must split PayTask's answer into status, memo and
 * result.
 */
package com.peltavel.zjdj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/** Signing order info that comes without a sign, and reading PayTask's answer. */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {

    @Test
    public void signsOrderInfoWithTheGivenPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String orderInfo = "partner=\"2088000000000000\"&out_trade_no=\"W1001\"&subject=\"进货订单1001\"&total_fee=\"100.00\"";

        // The key goes in as Base64 of its PKCS#8 encoding, which getEncoded gives for an RSA
        // private key.
        String sign = SignUtils.sign(orderInfo, java.util.Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
        Signature verify = Signature.getInstance("SHA1WithRSA");
        verify.initVerify(keys.getPublic());
        verify.update(orderInfo.getBytes(StandardCharsets.UTF_8));
        // Passes only if sign covered the exact UTF-8 bytes of orderInfo, Chinese subject
        // included.
        assertTrue(verify.verify(java.util.Base64.getDecoder().decode(sign)));

        // the placeholder key signs nothing
        assertNull(Alipay.sign(orderInfo));
    }

    @Test
    public void payResultReadsStatusMemoAndResult() {
        // Each braced value is read without its braces, and the result keeps its inner quotes and
        // ampersands.
        PayResult result = new PayResult("resultStatus={4000};memo={系统繁忙};result={out_trade_no=\"W1001\"&success=\"false\"}");
        assertEquals("4000", result.getResultStatus());
        assertEquals("系统繁忙", result.getResultInfo());
        assertEquals("out_trade_no=\"W1001\"&success=\"false\"", result.getResult());
    }
}
