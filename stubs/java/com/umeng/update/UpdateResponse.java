package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK: not the real SDK. Details of a newer version; the stand-in
 * never finds one, so it never makes one.
 */
public class UpdateResponse {
    public String version;
    public String path;
    public String updateLog;
}
