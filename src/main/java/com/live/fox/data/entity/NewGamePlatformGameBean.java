/*
 * A game entry that can nest: children has this same type, so a category-1 group holds further
 * entries that may be groups themselves. A whole tree is therefore walked by recursion or nested
 * loops over getChildren.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One game of a third-party platform (gameTypesNew). category 1 is a group whose games are in
 * children; any other category is played through forwardGame with type (the platform) and gameId.
 * iconType sets the row it is drawn in: 1 alone, 2 two to a row, 3 three to a row.
 */
public class NewGamePlatformGameBean implements Serializable {
    private long id;
    private String name;
    private String icon;
    /**
     * setIconType lets the row layout be overridden after the entry is filled.
     */
    private int iconType;
    /**
     * type identifies the platform and is used together with gameId. Neither matters for a group,
     * whose games are in children.
     */
    private int type;
    private String gameId;
    private int category;
    /**
     * Null when absent. setChildren replaces the whole list rather than appending to it.
     */
    private List<NewGamePlatformGameBean> children;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getType() {
        return type;
    }

    public String getGameId() {
        return gameId;
    }

    public int getCategory() {
        return category;
    }

    public List<NewGamePlatformGameBean> getChildren() {
        return children;
    }

    public void setChildren(List<NewGamePlatformGameBean> children) {
        this.children = children;
    }
}
