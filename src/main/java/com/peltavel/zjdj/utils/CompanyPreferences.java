/*
 * Stores company profile strings in the private SharedPreferences file "company_info". Every
 * setter writes one key through a single shared static editor and applies the change immediately.
 * The static fields call Global.getAppContext when the class first loads. Global.init must
 * therefore run before any member here is used.
 */
package com.peltavel.zjdj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltavel.zjdj.app.PreferenceBase;

/**
 * SharedPreferences on Company.
 */
public class CompanyPreferences {

    /**
     * Key names inside the "company_info" file; changing one makes previously stored values under
     * the old name unreachable.
     */
    private static final String COMPANY_INFO_NAME = "company_info_name";
    private static final String COMPANY_INFO_NAME_MASTER = "company_info_name_master";
    private static final String COMPANY_INFO_ADDRESS = "company_info_address";
    private static final String COMPANY_INFO_LOGO = "company_info_logo";
    private static final String COMPANY_INFO_ANNOUNCEMENT = "company_info_announcement";
    private static final String COMPANY_INFO_TYPE_ID = "company_info_type_id";
    private static final String COMPANY_INFO_INTRODUCTION = "company_info_introduction";
    private static final String COMPANY_INFO_MOBILE = "company_info_mobile";
    private static final String COMPANY_INFO_TELEPHONE = "company_info_telephone";
    private static final String COMPANY_INFO_TYPE_TEXT = "company_info_type_text";

    private static final String COMPANY_NAME = "company_info";

    /**
     * Both fields initialize at class load; if Global.init has not run, getAppContext throws
     * IllegalStateException and class initialization fails with ExceptionInInitializerError.
     */
    private static SharedPreferences.Editor editor = PreferenceBase.getEditor(COMPANY_NAME, Global.getAppContext());
    private static SharedPreferences preferences = Global.getAppContext().getSharedPreferences(COMPANY_NAME, Context.MODE_PRIVATE);

    public static void clear() {
        // editor.clear empties the whole "company_info" file, including any keys not listed in
        // this class; apply persists asynchronously.
        editor.clear();
        editor.apply();
    }

    public static void setName(String name) {
        putValue(COMPANY_INFO_NAME, name);
    }

    /**
     * Each call applies on its own, so setting several fields triggers several asynchronous
     * writes; SharedPreferences treats a null value as removing the key.
     */
    private static void putValue(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static void setNameMaster(String name) {
        putValue(COMPANY_INFO_NAME_MASTER, name);
    }

    public static void setAddress(String address) {
        putValue(COMPANY_INFO_ADDRESS, address);
    }

    public static void setLogo(String logo) {
        putValue(COMPANY_INFO_LOGO, logo);
    }

    public static void setAnnouncement(String announcement) {
        putValue(COMPANY_INFO_ANNOUNCEMENT, announcement);
    }

    public static void setTypeId(String typeId) {
        putValue(COMPANY_INFO_TYPE_ID, typeId);
    }

    public static void setTelephone(String telephone) {
        putValue(COMPANY_INFO_TELEPHONE, telephone);
    }

    public static void setIntroduction(String introduction) {
        putValue(COMPANY_INFO_INTRODUCTION, introduction);
    }

    public static void setMobile(String mobile) {
        putValue(COMPANY_INFO_MOBILE, mobile);
    }

    public static void setTypeText(String typeText) {
        putValue(COMPANY_INFO_TYPE_TEXT, typeText);
    }
}
