/*
 * Keeps one in-process bet cart. Board screens add and remove the options a user taps, keyed so
 * that each option is held once. Confirm screens read them back either one per option or merged
 * into one line per play type. The chip index and the static timesIndex sit beside the cart and
 * are left alone when it is emptied, and the many look-alike method names all lead to the same few
 * operations.
 */
package bet;

import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bet cart shared by the lottery screens: the options chosen on the open board (by id, in the
 * order they were chosen), the chip picked for the stake and the multiple picked in the confirm
 * dialog (timesIndex into 1, 2, 5, 10, 20).
 */
public final class BetManager {
    /**
     * Static and outside the cart, so clear, clearAll and release keep the chosen multiple.
     */
    public static int timesIndex = 0;

    private static final BetManager INSTANCE = new BetManager();

    /**
     * Kept in insertion order. Putting an option whose key is already present replaces the stored
     * object but keeps its first place, so re-tapping an option does not move it to the end.
     */
    private final LinkedHashMap<String, MinuteTabItem> bets = new LinkedHashMap<>();
    private int chipIndex = 0;

    private BetManager() {
    }

    public static BetManager getInstance() {
        return INSTANCE;
    }

    public int getChipIndex() {
        return chipIndex;
    }

    public int getSelectedChipIndex() {
        return chipIndex;
    }

    public void setSelectedChipIndex(int index) {
        chipIndex = index;
    }

    /**
     * Two items with equal ids stand for one option. An item without an id is keyed by its
     * identity hash, so only that same instance can replace or remove it.
     */
    private static String keyOf(MinuteTabItem item) {
        return item.getId() != null ? item.getId() : String.valueOf(System.identityHashCode(item));
    }

    public void addBet(MinuteTabItem item) {
        bets.put(keyOf(item), item);
    }

    public void addItem(MinuteTabItem item) {
        addBet(item);
    }

    public void addBetItem(MinuteTabItem item) {
        addBet(item);
    }

    public void removeBet(MinuteTabItem item) {
        bets.remove(keyOf(item));
    }

    public void removeItem(MinuteTabItem item) {
        removeBet(item);
    }

    public void removeBetItem(MinuteTabItem item) {
        removeBet(item);
    }

    public int getBetCount() {
        return bets.size();
    }

    public int getSelectedCount() {
        return bets.size();
    }

    public int getTotalBetCount() {
        return bets.size();
    }

    /**
     * Hands out the cart's own map, so changes made through it change the cart. The list methods
     * below return new lists that hold the same item objects.
     */
    public Map<String, MinuteTabItem> getMixedItems() {
        return bets;
    }

    /**
     * Looks up by the key keyOf made: the id, or for an id-less item its identity hash as text.
     */
    public MinuteTabItem getItem(String id) {
        return bets.get(id);
    }

    public MinuteTabItem getTabItem(String id) {
        return bets.get(id);
    }

    /**
     * The chosen options in the order they were chosen. With grouped set (lotteries where a bet is
     * a set of numbers picked on one tab, js11/jx11), the options of one play type make one line
     * whose number is the picked numbers joined by commas.
     */
    public List<MinuteTabItem> getSelectedBets(boolean grouped) {
        // Ungrouped returns the options as they are, in the order first chosen.
        if (!grouped) return new ArrayList<>(bets.values());
        // Options are merged by type_text, in the order each type first appears; items with a null
        // type_text form one line together. Example: options 3 and 7 of type A, then 5 of type B,
        // give two lines: A titled 3,7 and B titled 5.
        LinkedHashMap<String, MinuteTabItem> lines = new LinkedHashMap<>();
        for (MinuteTabItem item : bets.values()) {
            MinuteTabItem line = lines.get(item.type_text);
            if (line == null) {
                // A fresh item is built, so joining numbers never alters the options in the cart.
                // Its id becomes the type_text, and odds, stake and multiple are taken from the
                // type's first option only.
                line = new MinuteTabItem();
                line.id = item.type_text;
                line.title = item.title;
                line.chineseTitle = item.chineseTitle;
                line.type = item.type;
                line.type_text = item.type_text;
                line.type_text_show = item.type_text_show;
                line.type_textShow = item.type_textShow;
                line.numShoW = item.numShoW;
                line.odds = item.odds;
                line.betMoney = item.betMoney;
                line.mutiple = item.mutiple;
                lines.put(item.type_text, line);
            } else {
                line.title = line.title + "," + item.title;
                line.chineseTitle = line.chineseTitle + "," + item.chineseTitle;
                line.numShoW = line.numShoW + "," + item.numShoW;
            }
        }
        return new ArrayList<>(lines.values());
    }

    /** The chosen options themselves, one per option whatever the lottery, to set their stake. */
    public List<MinuteTabItem> getTabItems(boolean grouped) {
        // grouped is not read, so both values give one entry per option.
        return new ArrayList<>(bets.values());
    }

    /**
     * clear, clearAll and release all empty the options only; chipIndex stays as it was.
     */
    public void clear() {
        bets.clear();
    }

    public void clearAll() {
        bets.clear();
    }

    public void release() {
        bets.clear();
    }
}
