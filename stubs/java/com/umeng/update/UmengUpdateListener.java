package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK: not the real SDK. Told the outcome of a check; status 1
 * means no update.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateResponse);
}
