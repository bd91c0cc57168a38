/*
 * Serializable lottery record that also serves as a bet chip. Lottery entries use name, chinese,
 * icon, type and playMethod, while chipsVOS builds chip instances that use only resId, value and
 * check. The chip list is kept in a static field once built, so every caller gets the same list
 * and the same objects.
 */
package com.live.fox.data.entity.response;

/**
 * A lottery of /lottery/app/cp/listNew: code (name), shown name (chinese), icon, rules text.
 */
public class LiveGame implements java.io.Serializable {
    private String name;
    private String chinese;
    private String icon;
    private int iconType;
    private int type;
    private String playMethod;
    /** The red-packet game's room, when the game is one. */
    private String roomId;
    public int resId;
    /** As a bet chip (chipsVOS): the chip's amount, and whether it is the chosen one. */
    public String value;
    public boolean check;

    /**
     * Shared and mutable: a check flag or value set by one dialog is still there when the next
     * dialog asks.
     */
    private static java.util.List<LiveGame> chips;

    /**
     * The bet chips the lottery dialogs offer, in order; the last one holds the amount the user
     * types (2 to 20000). BetManager keeps the index of the chosen one.
     */
    public static java.util.List<LiveGame> chipsVOS() {
        // The list is built only on the first call; later calls skip this block and return the
        // cached list.
        if (chips == null) {
            chips = new java.util.ArrayList<>();
            // art and amounts are parallel arrays, so index i gives chip i its picture and its
            // amount; for example, index 2 yields a chip worth "100". The last chip starts at "2".
            // Both arrays must keep the same length, or the loop goes out of bounds.
            int[] art = {com.live.fox.R.drawable.chip_10, com.live.fox.R.drawable.chip_50, com.live.fox.R.drawable.chip_100,
                    com.live.fox.R.drawable.chip_500, com.live.fox.R.drawable.chip_1000, com.live.fox.R.drawable.chip_5000,
                    com.live.fox.R.drawable.chip_5000_selected};
            String[] amounts = {"10", "50", "100", "500", "1000", "5000", "2"};
            for (int i = 0; i < art.length; i++) {
                LiveGame chip = new LiveGame();
                chip.resId = art[i];
                chip.value = amounts[i];
                chips.add(chip);
            }
        }
        return chips;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconType() {
        return iconType;
    }

    public int getType() {
        return type;
    }

    public String getPlayMethod() {
        return playMethod;
    }

    public String getRoomId() {
        return roomId;
    }
}
