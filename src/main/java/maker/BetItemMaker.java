/*
 * A strategy for building a tab's bet items; callers pass the tab to fill, its index and a type
 * string.
 */
package maker;

import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

/**
 * Fills one bet tab of a lottery type: sets the tab's title and type and returns its bet items.
 */
public interface BetItemMaker {
    List<MinuteTabItem> outPut(MinuteTabItem tabItem, int index, String type);
}
