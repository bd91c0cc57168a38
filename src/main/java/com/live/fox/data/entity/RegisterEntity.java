/*
 * A request body with setters but no getters, so nothing in this class reads the values back and
 * only its serialized form carries them. Any field left unset stays null.
 */
package com.live.fox.data.entity;

/**
 * The body of an SMS code request: the phone (name), the code's purpose (type), the captcha's id
 * and ticket (verification, verify) and the app version.
 */
public class RegisterEntity {
    private String name;
    private String type;
    private String verification;
    private String verify;
    private String version;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
