/*
 * Compares the project's Base64 codec with java.util.Base64 on inputs of 0 to 3 bytes, which hit
 * each padding case, plus a multi-byte UTF-8 string, and expects null from malformed text.
 */
package com.peltavel.zjdj.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class Base64Test {

    @Test
    public void roundTripsEveryPaddingLength() {
        for (String text : new String[] {"", "f", "fo", "foo", "小店铺"}) {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            String encoded = Base64.encode(data);
            assertEquals(java.util.Base64.getEncoder().encodeToString(data), encoded);
            assertArrayEquals(data, Base64.decode(encoded));
        }
        // Decoding skips a trailing newline.
        assertArrayEquals("foo".getBytes(StandardCharsets.UTF_8), Base64.decode("Zm9v\n"));
    }

    @Test
    public void rejectsMalformedInput() {
        assertNull(Base64.decode("Zm9"));
        assertNull(Base64.decode("Zm*v"));
        // Length and letters are valid, but h leaves nonzero bits after the one decoded byte.
        assertNull(Base64.decode("Zh=="));
        assertNull(Base64.decode("Z=9v"));
        assertNull(Base64.encode(null));
    }
}
