/*
 * Values travel as the pageType intent extra and choose the branch in LoginActivity.showPage.
 */
package com.live.fox.ui.login;

/**
 * The pages of the login screens: entering the phone, its SMS code, resetting, setting and changing
 * the password, and completing the profile.
 */
public enum LoginPageType {
    LoginByPhone,
    LoginByPwd,
    ResetPwd,
    SetPwd,
    ModifyPwd,
    ModifyUserinfo
}
