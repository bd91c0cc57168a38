/*
 * Holds one rule text, content, which is readable but never set through this class.
 */
package com.live.fox.data.entity;

/**
 * A rule text the server keeps (withdraw rule, income rule).
 */
public class RuleBean {
    private String content;

    public String getContent() {
        return content;
    }
}
