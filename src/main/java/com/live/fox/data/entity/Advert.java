/*
 * Describes one advert row mapped to the "advert" table through annotations on its fields. The ORM
 * sees its id as a long-valued primary key. Beyond plain accessors, it builds a web address from
 * the stored jump URL plus the current user's uid.
 */
package com.live.fox.data.entity;

import keys.PrimaryKey;

import orm.Column;
import orm.Entity;
import orm.KeyValue;
import orm.LongKeyValue;
import orm.Table;

import app.user.UserManager;

@Table("advert")
public class Advert implements Entity {

    @PrimaryKey
    private long id;

    @Column("type")
    private int type;

    @Column("open_way")
    private int openWay;

    @Column("pid")
    private int pid;

    @Column("jump_url")
    private String jumpUrl;

    @Column("content")
    private String content;

    @Override
    public KeyValue getPrimaryKey() {
        // Wraps the primitive id so the ORM can handle keys through the common KeyValue type; an
        // id that was never set yields key 0.
        return new LongKeyValue(id);
    }

    @Override
    public boolean isUpgradeRecreated() {
        return false;
    }

    public int getType() {
        return type;
    }

    public int getOpenWay() {
        return openWay;
    }

    public int getPid() {
        return pid;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Appends uid and showNavbar=false using '&', so jumpUrl must already carry a query string;
     * e.g. "a?p=1" with uid 42 gives "a?p=1&uid=42&showNavbar=false".
     */
    public String gettoWebUrl() {
        String userid = "";
        // When getUser returns null the uid stays empty, giving "...&uid=&showNavbar=false".
        if(UserManager.getInstance().getUser() != null){
            userid = UserManager.getInstance().getUser().getUid()+"";
        }
        return jumpUrl + "&uid=" +userid + "&showNavbar=false";
    }

    public String getContent() {
        return content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOpenWay(int openWay) {
        this.openWay = openWay;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
