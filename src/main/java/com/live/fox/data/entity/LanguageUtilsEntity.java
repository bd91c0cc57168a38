/*
 * Holds one text in five language variants and picks the variant that matches the app's current
 * language code from LocaleHelper.
 */
package com.live.fox.data.entity;

import app.locale.LocaleHelper;

public class LanguageUtilsEntity {
    private String CN;
    private String TW;
    private String YN;
    private String EN;
    private String THAI;

    /**
     * Switches on LocaleHelper.getLanguageCode() and returns the matching field, so "EN" gives
     * getEN(). Matching is exact and case-sensitive: "en" or an unlisted code falls through to the
     * empty string. A null code makes the String switch throw NullPointerException. Any null field
     * is returned as null.
     */
    public static String getLanguage(LanguageUtilsEntity languageUtilsEntity) {
        switch (LocaleHelper.getLanguageCode()) {
            case "CN":
                return languageUtilsEntity.getCN();
            case "TW":
                return languageUtilsEntity.getTW();
            case "EN":
                return languageUtilsEntity.getEN();
            case "YN":
                return languageUtilsEntity.getYN();
            case "THAI":
                return languageUtilsEntity.getTHAI();
            default:
                return "";
        }
    }

    public String getCN() {
        return CN;
    }

    public void setCN(String CN) {
        this.CN = CN;
    }

    public String getEN() {
        return EN;
    }

    public void setEN(String EN) {
        this.EN = EN;
    }

    public String getTHAI() {
        return THAI;
    }

    public void setTHAI(String THAI) {
        this.THAI = THAI;
    }

    public String getTW() {
        return TW;
    }

    public void setTW(String TW) {
        this.TW = TW;
    }

    public String getYN() {
        return YN;
    }

    public void setYN(String YN) {
        this.YN = YN;
    }
}
