/*
 * Adds no fields, so a login response carries only the inherited ok, message and code.
 */
package com.peltavel.zjdj.http.response;

public class LoginResult extends BaseResult {
}
