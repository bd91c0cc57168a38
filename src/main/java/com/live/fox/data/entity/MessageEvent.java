/*
 * Event object that carries an int type code, drawn from the constants below, plus an optional
 * string payload, a name, a repeat count and a room id. The four constructors fill progressively
 * more of these. Whatever they leave out keeps its default: name and data are null, times is 1 and
 * roomId is "". Receivers switch on getType to decide how to read the rest.
 */
package com.live.fox.data.entity;

public class MessageEvent {

    public static final int GAME_REFRESH = 66;

    public static final int SWITCH_TAB_GAME = 99;
    public static final int GIFT_REFRESH = 16;
    public static final int REFRESH_HOME = 95;
    public static final int Register_Event = 1001;//过审注册
    public static final int AT_MESSAGE = 4;
    public static final int LETTER_MESSAGE = 3;//私聊对话
    public static final int ANCHOR_STATUS = 5;
    public static final int REFRESH_CHAT_TYPE = 90;//刷新聊天格式
    public static final int REFRESH_HOME_DATA = 98;//刷新动态列表
    public static final int LETTER_MSG = 90;//IM 消息过来了
    public static final int IM_RECONNECT = 96;
    public static final int IM_CONNECT = 97;
    public static final int APPEND_BET_TYPE = 110;//添加投注类型
    public static final int EXCHANGE_MONEY_SUCCESS = 92;//兑换游戏币成功
    public static final int WITHDRAW_MONEY_CHECK = 93;//关闭资金密码检测
    public static final int SWITCH_TAB_HOME = 94;//切换home
    private String name;
    private String data;
    int type;
    /**
     * Starts at 1, so only the three- and four-argument constructors or setTimes change it.
     */
    private int times = 1;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, String msg) {
        this.type = type;
        data = msg;
    }

    public MessageEvent(int type, String msg, int times) {
        this.type = type;
        data = msg;
        this.times = times;
    }

    public MessageEvent(int type, String msg, String name, int times) {
        this.type = type;
        data = msg;
        this.name = name;
        this.times = times;
    }

    public String getData() {
        return data;
    }

    /**
     * getMessage and setMessage are aliases that read and write the same data field as getData and
     * setData.
     */
    public String getMessage() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Although it is declared after the methods, this initializer runs at construction, before any
     * setter can be called. getRoomId therefore returns "" until setRoomId is used.
     */
    private String roomId = "";

    public void setRoomId(String id) {
        this.roomId = id;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setType(int type) {
        this.type = type;
    }
}
