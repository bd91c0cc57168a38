/*
 * Serializable record of four values (cpName, gameId, gameType and groupId), each held in a
 * private field and exposed through a getter and setter with no validation.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class DataObject implements Serializable {

    private String cpName;
    private String gameId;
    /**
     * The only numeric field; it reads 0 rather than null when never set.
     */
    private int gameType;
    private String groupId;

    public String getCpName() {
        return cpName;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
