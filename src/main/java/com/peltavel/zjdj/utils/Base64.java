/*
 * Encodes bytes as standard Base64 text with '=' padding and decodes it back, using two lookup
 * tables that the static block builds once. encode walks the input in 3-byte groups and splits
 * each group into four 6-bit indices into encodeTable. A 1- or 2-byte tail gets two or one '='
 * characters. decode first strips spaces, tabs, CR and LF in place and requires the remaining
 * length to be a multiple of four. It then decodes every quadruple except the last, and handles
 * the last one separately so padding is accepted only there. It returns null on malformed input
 * instead of throwing.
 */
package com.peltavel.zjdj.utils;

/**
 * Base64转码工具
 */
public final class Base64 {
    private final static char padding = '=';
    /**
     * Covers only ASCII 0–127; isValidBase64Char checks the range before indexing, so a non-ASCII
     * char never reads past the table.
     */
    private final static byte[] decodeTable = new byte[128];
    private final static char[] encodeTable = new char[64];

    static {
        // 全部初始化为 -1
        for (int i = 0; i < 128; ++i) {
            // 0xff cast to byte is -1, the marker isValidBase64Char treats as invalid; '=' keeps
            // this value, so padding is never accepted as a data character and is tested
            // explicitly instead.
            decodeTable[i] = (byte) 0xff;
        }

        // ASCII 65-90 对应的索引值 0-25, ASCII 的大小对应的索引值正序, 诸如: 65 => 0, 66 => 1 ...
        for (int i = 'Z'; i >= 'A'; --i) {
            decodeTable[i] = (byte) (i - 65);
        }

        // ASCII 97-122 对应的索引值 26-51, ASCII 的大小对应的索引值正序
        for (int i = 'z'; i >= 'a'; --i) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }

        // ASCII 48-57 对应的索引值 52-61
        for (int i = '9'; i >= '0'; --i) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }

        // ASCII 43 => 62
        decodeTable['+'] = (byte) 0x3e;
        // ASCII 47 => 63
        decodeTable['/'] = (byte) 0x3f;

        // 索引 0-25对应 ASCII 65-90, 索引值正序, ASCII 正序, 诸如 0 => 65, 1 => 66 ......
        for (int i = 0; i <= 25; ++i) {
            encodeTable[i] = (char) ('A' + i);
        }

        // 索引 26-51对应 ASCII 97-122, 索引值正序, ASCII 正序
        for (int i = 26, j = 0; i <= 51; ++i, ++j)
            encodeTable[i] = (char) ('a' + j);

        // 索引 52-61对应 ASCII 48-57, 索引值正序, ASCII 正序
        for (int i = 52, j = 0; i <= 61; ++i, ++j)
            encodeTable[i] = (char) ('0' + j);

        // 索引 62 => 43
        encodeTable[62] = '+';
        // 索引 63 => 47
        encodeTable[63] = '/';
    }

    // 去除空白字符, 返回剩余字符数
    private static int stripWhitespace(char[] data) {
        // Compacts the array in place by shifting kept chars left; slots past the returned count
        // keep stale data, so callers must use the count, not data.length. Example: "QQ\n=="
        // becomes "QQ==" with count 4.
        int bytesCopied = 0;
        if (data != null) {
            for (int i = 0, size = data.length; i < size; ++i) {
                if (!isWhitespace(data[i])) {
                    data[bytesCopied++] = data[i];
                }
            }
        }
        return bytesCopied;
    }

    /**
     * Returns null for null input and "" for an empty array.
     */
    public static String encode(byte[] data) {
        String encoded = null;
        if (data != null) {
            int bitsPerByte = 0x8;
            // 源数据位数
            int originalBits = data.length * bitsPerByte;
            if (originalBits == 0) {
                encoded = "";
            } else {
                // 源数据按照 3 字节切割后剩余位数
                int remainder = originalBits % (bitsPerByte * 3);
                // 源数据按照 3 字节切割后的组数
                int divisor = originalBits / (bitsPerByte * 3);
                // 编码后字符数, 有剩余字节时多一组
                int codedSize = (remainder != 0) ? (divisor + 1) * 4 : 4 * divisor;
                // 存储编码后的数据的缓冲数组
                char[] codedData = new char[codedSize];
                int j = 0;
                int i = 0;
                int k = 0;
                // 按组处理源数据
                int b0, b1, b2, d1, d2, d3, d4, d5;
                for (; j < divisor; ++j) {
                    // 取各个字节
                    b0 = data[i++];
                    b1 = data[i++];
                    b2 = data[i++];
                    // 截取第二个字节的后四位
                    d1 = (b1 & 0xf) & 0xff;
                    // 截取第一个字节的后两位
                    d2 = (b0 & 0x3) & 0xff;
                    // 第一个字节无符号右移两位
                    int iPos = b0 & 0x80;
                    // Java bytes are signed, so b0 >> 2 sign-extends; for a negative byte the XOR
                    // with 0xc0 clears the two copied-in high bits. Example: b0 = 0xFF (-1) gives
                    // -1 >> 2 = -1, XOR 0xc0, then & 0xff = 0x3f = 63.
                    d3 = (iPos == 0) ? (b0 >> 2) & 0xff : ((b0 >> 2) ^ 0xc0) & 0xff;
                    // 同 d3 逻辑
                    iPos = b1 & 0x80;
                    // Same correction for the top four bits of b1; 0xf0 clears the four sign bits
                    // that >> 4 copies in, leaving a 0–15 value.
                    d4 = (iPos == 0) ? (b1 >> 4) & 0xff : ((b1 >> 4) ^ 0xf0) & 0xff;
                    iPos = b2 & 0x80;
                    // 同 d3,d4 逻辑
                    d5 = (iPos == 0) ? (b2 >> 6) & 0xff : ((b2 >> 6) ^ 0xfc) & 0xff;

                    // 组合各 6 位索引, 按顺序取编码表值存入目标数组
                    codedData[k++] = encodeTable[d3];
                    // Second index: the low two bits of b0 become the high bits, followed by the
                    // top four bits of b1.
                    codedData[k++] = encodeTable[d2 << 4 | d4];
                    codedData[k++] = encodeTable[d1 << 2 | d5];
                    // 第三个字节的后六位
                    codedData[k++] = encodeTable[b2 & 0x3f];
                }

                // 不足 3 字节数据的处理
                if (remainder == bitsPerByte) {
                    b0 = data[i++];
                    d2 = b0 & 0x3;
                    int iPos = b0 & 0x80;
                    d3 = (iPos == 0) ? (b0 >> 2) & 0xff : ((b0 >> 2) ^ 0xc0) & 0xff;
                    codedData[k++] = encodeTable[d3];
                    codedData[k++] = encodeTable[d2 << 4];
                    codedData[k++] = padding;
                    codedData[k] = padding;
                } else if (remainder == 16) {
                    b0 = data[i++];
                    b1 = data[i++];
                    d1 = b1 & 0xf;
                    d2 = b0 & 0x3;
                    int iPos = b0 & 0x80;
                    d3 = (iPos == 0) ? (b0 >> 2) & 0xff : ((b0 >> 2) ^ 0xc0) & 0xff;
                    iPos = b1 & 0x80;
                    d4 = (iPos == 0) ? (b1 >> 4) & 0xff : ((b1 >> 4) ^ 0xf0) & 0xff;
                    codedData[k++] = encodeTable[d3];
                    codedData[k++] = encodeTable[d4 | d2 << 4];
                    codedData[k++] = encodeTable[d1 << 2];
                    codedData[k] = padding;
                }

                encoded = new String(codedData);
            }
        }

        return encoded;
    }

    private static boolean isWhitespace(char ch) {
        return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');
    }

    public static byte[] decode(String encoded) {
        byte[] decoded = null;
        if (encoded != null) {
            char[] base64Data = encoded.toCharArray();
            int len = stripWhitespace(base64Data);
            // A length not divisible by four leaves decoded as null.
            if (len % 4 == 0) {
                int numberQuadruple = len / 4;
                if (numberQuadruple == 0) {
                    decoded = new byte[0];
                } else {
                    byte d1, d2, d3, d4;
                    // Sized for full quadruples; a padded last quadruple later replaces this array
                    // with a shorter copy.
                    decoded = new byte[3 * numberQuadruple];
                    int i = 0;
                    int j = 0;
                    int j2 = 0;
                    char ch0;
                    char ch1;
                    char ch2;
                    char ch3;
                    // Stops one quadruple early so that only the last group may contain '=';
                    // padding anywhere earlier fails isValidBase64Char and returns null.
                    for (; i < numberQuadruple - 1; i++) {
                        if (!isValidBase64Char(ch0 = base64Data[j++]) || !isValidBase64Char(ch1 = base64Data[j++])
                                || !isValidBase64Char(ch2 = base64Data[j++]) || !isValidBase64Char(ch3 = base64Data[j++])) {
                            return null;
                        }
                        d1 = decodeTable[ch0];
                        d2 = decodeTable[ch1];
                        d3 = decodeTable[ch2];
                        d4 = decodeTable[ch3];
                        // 每 4 个字符还原为 3 个字节
                        decoded[j2++] = (byte) (d1 << 2 | d2 >> 4);
                        decoded[j2++] = (byte) ((d2 & 0x0f) << 4 | d3 >> 2 & 0x0f);
                        decoded[j2++] = (byte) (d3 << 6 | d4);
                    }

                    if (!isValidBase64Char(ch0 = base64Data[j++]) || !isValidBase64Char(ch1 = base64Data[j++])) {
                        return null;
                    }
                    d1 = decodeTable[ch0];
                    d2 = decodeTable[ch1];
                    ch2 = base64Data[j++];
                    ch3 = base64Data[j++];
                    if (!isValidBase64Char(ch2) || !isValidBase64Char(ch3)) {
                        if (isPadding(ch2) && isPadding(ch3)) {
                            // With "xx==" only eight bits are carried; the low four bits of the
                            // second character must be zero, so input such as "QR==" returns null.
                            if ((d2 & 0xf) != 0) {
                                return null;
                            }
                            // The result holds all earlier full groups plus one byte from this
                            // quadruple.
                            byte[] tmp = new byte[3 * (numberQuadruple - 1) + 1];
                            System.arraycopy(decoded, 0, tmp, 0, 3 * (numberQuadruple - 1));
                            tmp[j2] = (byte) (d1 << 2 | d2 >> 4);
                            decoded = tmp;
                        } else {
                            // Reached when the two last chars are not both '='; only a valid third
                            // char followed by '=' is accepted, so "x=" after a data char in
                            // position three, or "=x", returns null.
                            if (isPadding(ch2) || !isPadding(ch3)) {
                                return null;
                            }

                            d3 = decodeTable[ch2];
                            // With "xxx=" sixteen bits are carried; the two low bits of the third
                            // character must be zero, otherwise null is returned.
                            if ((d3 & 0x3) != 0) {
                                return null;
                            }
                            byte[] tmp = new byte[3 * (numberQuadruple - 1) + 2];
                            System.arraycopy(decoded, 0, tmp, 0, 3 * (numberQuadruple - 1));
                            tmp[j2++] = (byte) (d1 << 2 | d2 >> 4);
                            tmp[j2] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf);
                            decoded = tmp;
                        }
                    } else {
                        // No padding: the last quadruple fills the final three slots of the
                        // full-size array.
                        d3 = decodeTable[ch2];
                        d4 = decodeTable[ch3];
                        decoded[j2++] = (byte) (d1 << 2 | d2 >> 4);
                        decoded[j2++] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf);
                        decoded[j2++] = (byte) (d3 << 6 | d4);
                    }
                }
            }
        }

        return decoded;
    }

    private static boolean isPadding(char octect) {
        return (octect == padding);
    }

    private static boolean isValidBase64Char(char octect) {
        return ((octect < 128) && (decodeTable[octect] != -1));
    }
}
