/*
 * Builds an RSA private key from base64 PKCS8 text and signs the content with SHA1WithRSA. Any
 * exception along the way is printed and turns into a null result.
 */
package com.peltavel.zjdj.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signing of Alipay order info.
 */
public class SignUtils {

	private static final String ALGORITHM = "RSA";

	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	private static final String DEFAULT_CHARSET = "UTF-8";

	/**
	 * 用 PKCS8 格式、base64 编码的私钥对 content 做 SHA1WithRSA 签名, 返回 base64 编码的签名;
	 * 私钥无效时返回 null.
	 */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
			PrivateKey priKey = KeyFactory.getInstance(ALGORITHM).generatePrivate(priPKCS8);

			java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(priKey);
			// The content is signed as UTF-8 bytes, so a verifier must hash the same encoding.
			signature.update(content.getBytes(DEFAULT_CHARSET));

			return Base64.encode(signature.sign());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
