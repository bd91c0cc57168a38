/*
 * A platform's id, name and icon, with list holding its games. Each game is a
 * NewGamePlatformGameBean that may itself be a group with children, so one platform can hold a
 * tree of games.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/** A game platform of gameTypesNew with its games. */
public class NewGamePlatformsBean implements Serializable {
    private long id;
    private String name;
    private String icon;
    private List<NewGamePlatformGameBean> list;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<NewGamePlatformGameBean> getList() {
        return list;
    }
}
