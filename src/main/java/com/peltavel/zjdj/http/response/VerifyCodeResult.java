/*
 * Response carrying a verification code string in its verifyCode field.
 */
package com.peltavel.zjdj.http.response;

public class VerifyCodeResult extends BaseResult {
    public String verifyCode;
}
