/*
 * Turns a LotteryPowerNewItem, a game whose children each hold a list of bet entries, into the
 * shapes the betting screens use. These are tab items grouping bet items per child, a LotteryCpVO
 * wrapping those tabs, or a flat list of GetLotteryPowerBean. The three tab builders walk the same
 * two nested loops and copy the same fields, and buildLotteryCpVo also reorders jsks tabs. The
 * file also looks up a game by name, hands out a cached palette of color pairs, and maps a game,
 * group position and flag to a small integer code.
 */
package com.live.fox.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.live.fox.data.entity.LotteryPowerNewItem;
import com.live.fox.data.entity.LotteryPowerNewSecondItem;
import com.live.fox.data.entity.LotteryPowerNewThirdItem;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.List;

import model.ColorPair;

public class LotteryPowerUtils {

    /**
     * Returns null for a null item. Otherwise it builds one tab per child in child order, each
     * holding one bet item per entry in entry order; it differs from buildTabItems only by the log
     * line per bet item.
     */
    public static List<MinuteTabItem> buildLogTabItems(LotteryPowerNewItem item) {
        List<MinuteTabItem> tabItems = new ArrayList<>();
        if (item == null) return null;
        // getChildList and getThridItemList are iterated directly, so either returning null would
        // throw here.
        for (LotteryPowerNewSecondItem child : item.getChildList()) {
            MinuteTabItem tabItem = new MinuteTabItem();
            tabItem.setTabTitle(child.getGameChildName());
            tabItem.setBetItems(new ArrayList<>());
            // The tab title starts as the child name but is replaced by the bet-type label of the
            // child's first entry; a child with no entries keeps its child name.
            boolean flag = false;
            for (LotteryPowerNewThirdItem thirdItem : child.getThridItemList()) {
                MinuteTabItem betItem = new MinuteTabItem();
                betItem.setTitle(thirdItem.getLotteryBetMethodShow());
                if (!flag) {
                    flag = true;
                    tabItem.setTabTitle(thirdItem.getLotteryBetTypeShow());
                }
                betItem.setChineseTitle(thirdItem.getMethod());
                betItem.setOdds(thirdItem.getLines());
                betItem.type_text = thirdItem.getLotteryType();
                betItem.type = thirdItem.getType();
                // The numeric id becomes its decimal string, for example 12 becomes "12".
                betItem.setId(thirdItem.getId() + "");
                betItem.setNumShoW(thirdItem.getLotteryBetMethodShow());
                betItem.setType_textShow(thirdItem.getLotteryBetTypeShow());
                // Logs every bet item at error level under the lotteryItem tag.
                Log.e("lotteryItem", "add type_textShow " + betItem.getType_textShow());
                tabItem.getBetItems().add(betItem);
            }
            tabItems.add(tabItem);
        }
        return tabItems;

    }

    /**
     * Builds the same tabs as buildTabItems and wraps them in a new LotteryCpVO; a null item gives
     * null.
     */
    public static LotteryCpVO buildLotteryCpVo(LotteryPowerNewItem item) {
        if (item == null) return null;
        LotteryCpVO lotteryCpVO = new LotteryCpVO();
        List<MinuteTabItem> tabItems = new ArrayList<>();
        for (LotteryPowerNewSecondItem child : item.getChildList()) {
            MinuteTabItem tabItem = new MinuteTabItem();
            tabItem.setTabTitle(child.getGameChildName());
            tabItem.setBetItems(new ArrayList<>());
            boolean flag = false;
            for (LotteryPowerNewThirdItem thirdItem : child.getThridItemList()) {
                MinuteTabItem betItem = new MinuteTabItem();
                betItem.setTitle(thirdItem.getLotteryBetMethodShow());
                if (!flag) {
                    flag = true;
                    tabItem.setTabTitle(thirdItem.getLotteryBetTypeShow());
                }
                betItem.setChineseTitle(thirdItem.getMethod());
                betItem.setOdds(thirdItem.getLines());
                betItem.type_text = thirdItem.getLotteryType();
                betItem.type = thirdItem.getType();
                betItem.setId(thirdItem.getId() + "");
                betItem.setNumShoW(thirdItem.getLotteryBetMethodShow());
                betItem.setType_textShow(thirdItem.getLotteryBetTypeShow());
                tabItem.getBetItems().add(betItem);
            }
            tabItems.add(tabItem);
        }
        // Only for jsks with exactly five tabs, the tabs are reordered to original positions 1, 3,
        // 0, 4, 2. The second tab comes first and the first tab moves to the middle, while any
        // other count keeps the built order.
        if ("jsks".equals(item.getGameName())) {
            // jsks 恰有 5 个分组时调整分组顺序
            if (tabItems.size() == 5) {
                // Five placeholder tabs fill the list first so that set() has valid indexes; all
                // five are then replaced.
                List<MinuteTabItem> sortedItems = new ArrayList<>(5);
                for (int i = 0; i < 5; i++) {
                    sortedItems.add(new MinuteTabItem());
                }
                sortedItems.set(2, tabItems.get(0));
                sortedItems.set(0, tabItems.get(1));
                sortedItems.set(4, tabItems.get(2));
                sortedItems.set(1, tabItems.get(3));
                sortedItems.set(3, tabItems.get(4));
                lotteryCpVO.setTabItems(sortedItems);
            } else {
                lotteryCpVO.setTabItems(tabItems);
            }
        } else {
            lotteryCpVO.setTabItems(tabItems);
        }
        return lotteryCpVO;

    }

    /**
     * 构建 LotteryPowerBeans
     *
     * @param item newItem
     * @return list
     */
    public static List<GetLotteryPowerBean> buildLotteryPowerBeans(LotteryPowerNewItem item) {
        List<GetLotteryPowerBean> list = new ArrayList<>();
        // Flattens every entry of every child into one bean, in child then entry order; a game
        // with two children of three entries each gives six beans.
        if (item == null) return null;
        for (LotteryPowerNewSecondItem child : item.getChildList()) {
            for (LotteryPowerNewThirdItem thirdItem : child.getThridItemList()) {
                GetLotteryPowerBean bean = new GetLotteryPowerBean();
                // The bean's method is the child's name, not the entry's method, while every other
                // field comes from the entry.
                bean.setMethod(child.getGameChildName());
                bean.setCreateTime(thirdItem.getCreateTime());
                bean.setPlayName(thirdItem.getPlayName());
                bean.setLottery(thirdItem.getLottery());
                bean.setId(thirdItem.getId());
                bean.setLines(thirdItem.getLines());
                bean.setLotteryType(thirdItem.getLotteryType());
                bean.setType(thirdItem.getType());
                bean.setStatus(thirdItem.getStatus());
                bean.setLotteryBetTypeShow(thirdItem.getLotteryBetTypeShow());
                bean.setLotteryBetMethodShow(thirdItem.getLotteryBetMethodShow());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 构建 table的item
     *
     * @param item item
     * @return list
     */
    public static List<MinuteTabItem> buildTabItems(LotteryPowerNewItem item) {
        // Same loops as buildLogTabItems without logging; a null item gives null and an item with
        // no children gives an empty list.
        List<MinuteTabItem> minuteTabItems = new ArrayList<>();
        if (item == null) return null;
        for (LotteryPowerNewSecondItem child : item.getChildList()) {
            MinuteTabItem tabItem = new MinuteTabItem();
            tabItem.setTabTitle(child.getGameChildName());
            tabItem.setBetItems(new ArrayList<>());
            boolean flag = false;
            for (LotteryPowerNewThirdItem thirdItem : child.getThridItemList()) {
                MinuteTabItem betItem = new MinuteTabItem();
                betItem.setTitle(thirdItem.getLotteryBetMethodShow());
                if (!flag) {
                    flag = true;
                    tabItem.setTabTitle(thirdItem.getLotteryBetTypeShow());
                }
                betItem.setChineseTitle(thirdItem.getMethod());
                betItem.setOdds(thirdItem.getLines());
                betItem.type_text = thirdItem.getLotteryType();
                betItem.type = thirdItem.getType();
                betItem.setId(thirdItem.getId() + "");
                betItem.setNumShoW(thirdItem.getLotteryBetMethodShow());
                betItem.setType_textShow(thirdItem.getLotteryBetTypeShow());
                tabItem.getBetItems().add(betItem);
            }
            minuteTabItems.add(tabItem);
        }

        return minuteTabItems;
    }

    public static LotteryPowerNewItem findItemByGameName(String name, List<LotteryPowerNewItem> items) {
        // A null or empty name returns null before the list is read. Otherwise items must not be
        // null, and the first item whose game name equals name wins.
        if (TextUtils.isEmpty(name)) return null;

        for (LotteryPowerNewItem item : items) {
            if (name.equals(item.getGameName())) return item;
        }

        return null;

    }


    /**
     * Palette shared by every caller, filled on the first getColorPair call and kept for the life
     * of the class.
     */
    static List<ColorPair> colorPairs;

    public static ColorPair getColorPair(int position) {
        // Ten pairs are created, each with white as the first color and a distinct second color.
        if (colorPairs == null) {
            colorPairs = new ArrayList<>();
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FAE424")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#4992FF")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#686868")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#FEAC31")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#69F4FD")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#3549FF")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#9D51FF")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#DA2525")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#810934")));
            colorPairs.add(new ColorPair(Color.parseColor("#FFFFFF"), Color.parseColor("#349810")));

        }
        // Positions outside 0 to 9 fall back to the first pair, so -1 and 10 both return index 0.
        if (position < 0 || position >= colorPairs.size()) {
            position = 0;
        }
        return colorPairs.get(position);

    }


    /**
     * 根据游戏标识、分组位置和标志位返回对应的取值
     *
     * @param gameName 游戏标识（如 pk10、jsks 等）
     * @param groupPos 分组位置
     * @param one      标志位
     * @return 对应的取值，未匹配时返回 4
     */
    public static int getBetTypeCode(String gameName, int groupPos, boolean one) {
        // 1. pk10
        if ("pk10".equals(gameName)) {
            // pk10: group 0 gives 5 when one is true, group 1 gives 4, group 2 gives 6 or 4, and
            // group 3 gives 5 when one is false. Every other combination drops to the final 4, for
            // example group 0 with one false.
            if (groupPos == 0) {
                if (one) {
                    return 5;
                }
            } else if (groupPos == 1) {
                return 4;
            } else if (groupPos == 2) {
                if (one) {
                    return 6;
                } else {
                    return 4;
                }
            } else if (groupPos == 3) {
                if (!one) {
                    return 5;
                }
            }
        } else {
            // 2. jsks
            if ("jsks".equals(gameName)) {
                // jsks: groups 0 to 4 return, for one true and false, 7/4, 6/4, 4/3, 7/3 and 6/4;
                // a group past 4 falls to the final 4.
                if (groupPos == 0) {
                    if (!one) {
                        return 4;
                    }
                    return 7;
                } else if (groupPos == 1) {
                    if (one) {
                        return 6;
                    }
                    return 4;
                } else if (groupPos == 2) {
                    if (one) {
                        return 4;
                    }
                    return 3;
                } else if (groupPos == 3) {
                    if (!one) {
                        return 3;
                    }
                    return 7;
                } else if (groupPos == 4) {
                    if (one) {
                        return 6;
                    }
                    return 4;
                }
            } else {
                // 3. txssc
                if ("txssc".equals(gameName)) {
                    // txssc ignores one: group 1 gives 3 and every other group gives 4.
                    if (groupPos == 0) {
                        return 4;
                    }
                    if (groupPos == 1) {
                        return 3;
                    }
                    return 4;
                }
                // 4. yflhc
                if ("yflhc".equals(gameName)) {
                    // yflhc: group 1 gives 5 when one is true and 6 otherwise, group 2 gives 3,
                    // group 3 gives 5, and others give 4.
                    if (groupPos == 1) {
                        if (one) {
                            return 5;
                        }
                        return 6;
                    } else if (groupPos == 2) {
                        return 3;
                    } else if (groupPos == 3) {
                        return 5;
                    }
                    return 4;
                }
                // 5. brnn
                else if ("brnn".equals(gameName)) {
                    // brnn ignores one: groups 0 and 1 give 2, groups 2 to 4 give 6, and any other
                    // group gives 4.
                    if (groupPos != 0) {
                        if (groupPos != 1) {
                            if (groupPos == 2 || groupPos == 3 || groupPos == 4) {
                                return 6;
                            }
                            return 4;
                        }
                    }
                    return 2;
                }
                // 6. 其他游戏
                if (groupPos != 0) {
                    // For any other game, a null name included, group 1 gives 2 when one is true
                    // and 7 otherwise, groups 2 and 3 give 3, and later or negative groups give 4.
                    // Group 0 gives 2 or 4 depending on one.
                    if (groupPos != 1) {
                        if (groupPos != 2) {
                            if (groupPos != 3) {
                                return 4;
                            }
                        }
                        return 3;
                    }
                    if (!one) {
                        return 7;
                    }
                } else if (!one) {
                    return 4;
                }
                return 2;
            }
        }
        // 兜底返回默认值
        return 4;
    }

}
