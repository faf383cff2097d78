package com.peltavel.zjdj.utils;

/**
 * Dump utilities.
 */
public class DumpUtils {

    public static String resultCodeToString(int resultCode) {
        if (-1 == resultCode) {
            return "RESULT_OK";
        }
        else if (0 == resultCode) {
            return "RESULT_CANCELED";
        }
        else if (1 == resultCode) {
            return "RESULT_FIRST_USER";
        }
        else {
            return "UNKOWN_RESULT";
        }
    }

    public static String httpMethodToString(int method) {
        if (0 == method) {
            return "GET";
        }
        else if (1 == method) {
            return "POST";
        }
        else if (2 == method) {
            return "PUT";
        }
        else if (3 == method) {
            return "DELETE";
        }
        else if (4 == method) {
            return "HEAD";
        }
        else if (5 == method) {
            return "OPTIONS";
        }
        else if (7 == method) {
            return "PATCH";
        }
        else if (6 == method) {
            return "TRACE";
        }
        else if (-1 == method) {
            return "DEPRECATED_GET_OR_POST";
        }
        else {
            return "UNKOWN_METHOD";
        }
    }
}
