/*
 * Serializable set of locale settings: country, currency, currency unit, language and phone codes,
 * a language name, a side code and a time zone, all kept as plain strings. There is no parsing,
 * validation or default; every field stays null until its setter is called.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class LangSettingBean implements Serializable {
    /**
     * Every field is a String, so serialization needs no other type to be serializable.
     */
    String codeCountry;
    String codeCurrency;
    String codeCurrencyUnit;
    String codeLanguage;
    String codePhone;
    String languageName;
    String sideCode;
    /**
     * Held as text, not a TimeZone, so it is never checked against a known zone.
     */
    String timeZone;

    public String getCodeCountry() {
        return codeCountry;
    }

    public String getCodeCurrency() {
        return codeCurrency;
    }

    public String getCodeCurrencyUnit() {
        return codeCurrencyUnit;
    }

    public String getCodeLanguage() {
        return codeLanguage;
    }

    public String getCodePhone() {
        return codePhone;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getSideCode() {
        return sideCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setCodeCountry(String codeCountry) {
        this.codeCountry = codeCountry;
    }

    public void setCodeCurrency(String codeCurrency) {
        this.codeCurrency = codeCurrency;
    }

    public void setCodeCurrencyUnit(String codeCurrencyUnit) {
        this.codeCurrencyUnit = codeCurrencyUnit;
    }

    public void setCodeLanguage(String codeLanguage) {
        this.codeLanguage = codeLanguage;
    }

    public void setCodePhone(String codePhone) {
        this.codePhone = codePhone;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setSideCode(String sideCode) {
        this.sideCode = sideCode;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
