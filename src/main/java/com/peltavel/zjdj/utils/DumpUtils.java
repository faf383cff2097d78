/*
 * Turns Activity result codes and Volley request-method constants into readable names for logging.
 * Values that match no known constant return "UNKOWN_RESULT" or "UNKOWN_METHOD".
 */
package com.peltavel.zjdj.utils;

import android.app.Activity;

import com.android.volley.Request;

/**
 * Dump utilities.
 */
public class DumpUtils {

    /**
     * Only the three standard Activity constants are named; a custom code such as
     * RESULT_FIRST_USER + 1 returns "UNKOWN_RESULT".
     */
    public static String resultCodeToString(int resultCode) {
        if (Activity.RESULT_OK == resultCode) {
            return "RESULT_OK";
        }
        else if (Activity.RESULT_CANCELED == resultCode) {
            return "RESULT_CANCELED";
        }
        else if (Activity.RESULT_FIRST_USER == resultCode) {
            return "RESULT_FIRST_USER";
        }
        else {
            return "UNKOWN_RESULT";
        }
    }

    /**
     * Compares against Volley's Request.Method ints, including DEPRECATED_GET_OR_POST; any other
     * int, for example 99, returns "UNKOWN_METHOD".
     */
    public static String httpMethodToString(int method) {
        if (Request.Method.GET == method) {
            return "GET";
        }
        else if (Request.Method.POST == method) {
            return "POST";
        }
        else if (Request.Method.PUT == method) {
            return "PUT";
        }
        else if (Request.Method.DELETE == method) {
            return "DELETE";
        }
        else if (Request.Method.HEAD == method) {
            return "HEAD";
        }
        else if (Request.Method.OPTIONS == method) {
            return "OPTIONS";
        }
        else if (Request.Method.PATCH == method) {
            return "PATCH";
        }
        else if (Request.Method.TRACE == method) {
            return "TRACE";
        }
        else if (Request.Method.DEPRECATED_GET_OR_POST == method) {
            return "DEPRECATED_GET_OR_POST";
        }
        else {
            return "UNKOWN_METHOD";
        }
    }
}
