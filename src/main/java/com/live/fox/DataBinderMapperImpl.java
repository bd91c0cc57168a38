/*
 * Looks up the data binding class for a layout resource id and checks the view's tag before
 * building it. A resource id is first turned into a local constant from 1 to 24 through layoutIds.
 * getDataBinder then switches on that constant, requires the root view's tag to equal the string
 * "layout/<layout name>_0", and constructs the matching BindingImpl. getLayoutId does the reverse,
 * from a tag string to a resource id through LayoutTagMap. convertBrIdToString turns BR variable
 * ids back into their names through InnerBrLookup. collectDependencies names two further mappers
 * for layouts and ids that are not listed here.
 */
package com.live.fox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.databinding.ActivityGameRedHistoryDetailBindingImpl;
import com.live.fox.databinding.DialogCountryCodeSelectBindingImpl;
import com.live.fox.databinding.DialogGameBetHintBindingImpl;
import com.live.fox.databinding.DialogGameDiceBindingImpl;
import com.live.fox.databinding.DialogGameDiceSelelctAmountBindingImpl;
import com.live.fox.databinding.DialogGameDiceSelelctMainBindingImpl;
import com.live.fox.databinding.DialogGameRedBindingImpl;
import com.live.fox.databinding.DialogGameRedSelectRoomBindingImpl;
import com.live.fox.databinding.DialogGameRedUserRoomBindingImpl;
import com.live.fox.databinding.FragmentPlayRecordDiceBindingImpl;
import com.live.fox.databinding.FragmentPlayRecordGameRedBindingImpl;
import com.live.fox.databinding.FragmentPlayRecordMyGameRedBindingImpl;
import com.live.fox.databinding.GameDiceDetailActivityBindingImpl;
import com.live.fox.databinding.GameRedDetailActivityBindingImpl;
import com.live.fox.databinding.LayoutDiceBetBindingImpl;
import com.live.fox.databinding.LoginActivityBindingImpl;
import com.live.fox.databinding.LoginByphoneFragmentBindingImpl;
import com.live.fox.databinding.LoginBypwdFragmentBindingImpl;
import com.live.fox.databinding.LoginResetpwdFragmentBindingImpl;
import com.live.fox.databinding.ModifyuserinfoActivityBindingImpl;
import com.live.fox.databinding.ModifyuserinfoFragmentBindingImpl;
import com.live.fox.databinding.PopupNewSettingMainBindingImpl;
import com.live.fox.databinding.RegistmodeselActivityBindingImpl;
import com.live.fox.databinding.ViewDiceWheelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not listed here. Each value must stay unique and must have a case in
   * getDataBinder, or a listed layout falls through to return null.
   */
  private static final int LAYOUT_ACTIVITYGAMEREDHISTORYDETAIL = 1;
  private static final int LAYOUT_DIALOGCOUNTRYCODESELECT = 2;
  private static final int LAYOUT_DIALOGGAMEBETHINT = 3;
  private static final int LAYOUT_DIALOGGAMEDICE = 4;
  private static final int LAYOUT_DIALOGGAMEDICESELELCTAMOUNT = 5;
  private static final int LAYOUT_DIALOGGAMEDICESELELCTMAIN = 6;
  private static final int LAYOUT_DIALOGGAMERED = 7;
  private static final int LAYOUT_DIALOGGAMEREDSELECTROOM = 8;
  private static final int LAYOUT_DIALOGGAMEREDUSERROOM = 9;
  private static final int LAYOUT_FRAGMENTPLAYRECORDDICE = 10;
  private static final int LAYOUT_FRAGMENTPLAYRECORDGAMERED = 11;
  private static final int LAYOUT_FRAGMENTPLAYRECORDMYGAMERED = 12;
  private static final int LAYOUT_GAMEDICEDETAILACTIVITY = 13;
  private static final int LAYOUT_GAMEREDDETAILACTIVITY = 14;
  private static final int LAYOUT_LAYOUTDICEBET = 15;
  private static final int LAYOUT_LOGINACTIVITY = 16;
  private static final int LAYOUT_LOGINBYPHONEFRAGMENT = 17;
  private static final int LAYOUT_LOGINBYPWDFRAGMENT = 18;
  private static final int LAYOUT_LOGINRESETPWDFRAGMENT = 19;
  private static final int LAYOUT_MODIFYUSERINFOACTIVITY = 20;
  private static final int LAYOUT_MODIFYUSERINFOFRAGMENT = 21;
  private static final int LAYOUT_POPUPNEWSETTINGMAIN = 22;
  private static final int LAYOUT_REGISTMODESELACTIVITY = 23;
  private static final int LAYOUT_VIEWDICEWHEEL = 24;

  /**
   * Maps a layout resource id to one of the local constants above. The capacity of 24 matches the
   * number of entries put below; the array still grows if more are added.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(24);

  static {
    // Filled once, when the class is initialized. A layout left out of this block makes
    // getDataBinder return null for it, even if a switch case exists, because the lookup yields 0.
    layoutIds.put(R.layout.activity_game_red_history_detail, LAYOUT_ACTIVITYGAMEREDHISTORYDETAIL);
    layoutIds.put(R.layout.dialog_country_code_select, LAYOUT_DIALOGCOUNTRYCODESELECT);
    layoutIds.put(R.layout.dialog_game_bet_hint, LAYOUT_DIALOGGAMEBETHINT);
    layoutIds.put(R.layout.dialog_game_dice, LAYOUT_DIALOGGAMEDICE);
    layoutIds.put(R.layout.dialog_game_dice_selelct_amount, LAYOUT_DIALOGGAMEDICESELELCTAMOUNT);
    layoutIds.put(R.layout.dialog_game_dice_selelct_main, LAYOUT_DIALOGGAMEDICESELELCTMAIN);
    layoutIds.put(R.layout.dialog_game_red, LAYOUT_DIALOGGAMERED);
    layoutIds.put(R.layout.dialog_game_red_select_room, LAYOUT_DIALOGGAMEREDSELECTROOM);
    layoutIds.put(R.layout.dialog_game_red_user_room, LAYOUT_DIALOGGAMEREDUSERROOM);
    layoutIds.put(R.layout.fragment_play_record_dice, LAYOUT_FRAGMENTPLAYRECORDDICE);
    layoutIds.put(R.layout.fragment_play_record_game_red, LAYOUT_FRAGMENTPLAYRECORDGAMERED);
    layoutIds.put(R.layout.fragment_play_record_my_game_red, LAYOUT_FRAGMENTPLAYRECORDMYGAMERED);
    layoutIds.put(R.layout.game_dice_detail_activity, LAYOUT_GAMEDICEDETAILACTIVITY);
    layoutIds.put(R.layout.game_red_detail_activity, LAYOUT_GAMEREDDETAILACTIVITY);
    layoutIds.put(R.layout.layout_dice_bet, LAYOUT_LAYOUTDICEBET);
    layoutIds.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    layoutIds.put(R.layout.login_byphone_fragment, LAYOUT_LOGINBYPHONEFRAGMENT);
    layoutIds.put(R.layout.login_bypwd_fragment, LAYOUT_LOGINBYPWDFRAGMENT);
    layoutIds.put(R.layout.login_resetpwd_fragment, LAYOUT_LOGINRESETPWDFRAGMENT);
    layoutIds.put(R.layout.modifyuserinfo_activity, LAYOUT_MODIFYUSERINFOACTIVITY);
    layoutIds.put(R.layout.modifyuserinfo_fragment, LAYOUT_MODIFYUSERINFOFRAGMENT);
    layoutIds.put(R.layout.popup_new_setting_main, LAYOUT_POPUPNEWSETTINGMAIN);
    layoutIds.put(R.layout.registmodesel_activity, LAYOUT_REGISTMODESELACTIVITY);
    layoutIds.put(R.layout.view_dice_wheel, LAYOUT_VIEWDICEWHEEL);
  }

  /**
   * Builds a new two-element list on every call: the androidx base adapters mapper and the dora
   * mapper. Layouts and BR ids that belong to those modules are handled by them rather than by
   * this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dora.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: for R.layout.dialog_game_dice, layoutIds gives 4. The tag must be exactly
   * "layout/dialog_game_dice_0", and the result is a new DialogGameDiceBindingImpl built on this
   * view. An unknown resource id returns null. A known id on an untagged view throws
   * RuntimeException, and a wrong tag throws IllegalArgumentException that quotes the received
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 means the id is not in layoutIds, and the method skips straight to return
    // null. Only positive values reach the switch.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag fails the same way for every listed
      // layout. This happens before the tag string is checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag, ending in "_0", and compares it with String.equals. A tag that
      // is not a String, or that has a different suffix, always fails that comparison and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAMEREDHISTORYDETAIL: {
          if ("layout/activity_game_red_history_detail_0".equals(tag)) {
            return new ActivityGameRedHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_red_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTRYCODESELECT: {
          if ("layout/dialog_country_code_select_0".equals(tag)) {
            return new DialogCountryCodeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country_code_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEBETHINT: {
          if ("layout/dialog_game_bet_hint_0".equals(tag)) {
            return new DialogGameBetHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_bet_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEDICE: {
          if ("layout/dialog_game_dice_0".equals(tag)) {
            return new DialogGameDiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_dice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEDICESELELCTAMOUNT: {
          // The tag string and the class name keep the layout's spelling exactly. A tag that
          // differs by even one letter goes to the throw below.
          if ("layout/dialog_game_dice_selelct_amount_0".equals(tag)) {
            return new DialogGameDiceSelelctAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_dice_selelct_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEDICESELELCTMAIN: {
          if ("layout/dialog_game_dice_selelct_main_0".equals(tag)) {
            return new DialogGameDiceSelelctMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_dice_selelct_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMERED: {
          if ("layout/dialog_game_red_0".equals(tag)) {
            return new DialogGameRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEREDSELECTROOM: {
          if ("layout/dialog_game_red_select_room_0".equals(tag)) {
            return new DialogGameRedSelectRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_red_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEREDUSERROOM: {
          if ("layout/dialog_game_red_user_room_0".equals(tag)) {
            return new DialogGameRedUserRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_red_user_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYRECORDDICE: {
          if ("layout/fragment_play_record_dice_0".equals(tag)) {
            return new FragmentPlayRecordDiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_record_dice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYRECORDGAMERED: {
          if ("layout/fragment_play_record_game_red_0".equals(tag)) {
            return new FragmentPlayRecordGameRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_record_game_red is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYRECORDMYGAMERED: {
          if ("layout/fragment_play_record_my_game_red_0".equals(tag)) {
            return new FragmentPlayRecordMyGameRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_record_my_game_red is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDICEDETAILACTIVITY: {
          if ("layout/game_dice_detail_activity_0".equals(tag)) {
            return new GameDiceDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_dice_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEREDDETAILACTIVITY: {
          if ("layout/game_red_detail_activity_0".equals(tag)) {
            return new GameRedDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_red_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDICEBET: {
          if ("layout/layout_dice_bet_0".equals(tag)) {
            return new LayoutDiceBetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dice_bet is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINBYPHONEFRAGMENT: {
          if ("layout/login_byphone_fragment_0".equals(tag)) {
            return new LoginByphoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_byphone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINBYPWDFRAGMENT: {
          if ("layout/login_bypwd_fragment_0".equals(tag)) {
            return new LoginBypwdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_bypwd_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINRESETPWDFRAGMENT: {
          if ("layout/login_resetpwd_fragment_0".equals(tag)) {
            return new LoginResetpwdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_resetpwd_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYUSERINFOACTIVITY: {
          if ("layout/modifyuserinfo_activity_0".equals(tag)) {
            return new ModifyuserinfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modifyuserinfo_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYUSERINFOFRAGMENT: {
          if ("layout/modifyuserinfo_fragment_0".equals(tag)) {
            return new ModifyuserinfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modifyuserinfo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNEWSETTINGMAIN: {
          if ("layout/popup_new_setting_main_0".equals(tag)) {
            return new PopupNewSettingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_new_setting_main is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTMODESELACTIVITY: {
          if ("layout/registmodesel_activity_0".equals(tag)) {
            return new RegistmodeselActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registmodesel_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDICEWHEEL: {
          if ("layout/view_dice_wheel_0".equals(tag)) {
            return new ViewDiceWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dice_wheel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIds. The values in layoutIds are exactly 1 to 24, and each
    // of those 24 cases either returns a binding or throws.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array, or for a layout
   * not in layoutIds. For a listed layout it checks only the tag of views[0], throwing if that is
   * null, and then also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an index
    // error. The layoutIds.get(layoutId) <= 0 test is the same "not listed" test as in the
    // single-view overload.
    if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. For example,
   * "layout/login_activity_0" gives R.layout.login_activity. A null tag, or any tag not listed in
   * LayoutTagMap, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // HashMap.get returns null for a missing key, so the null check is needed. Without it,
    // unboxing the result to int would throw NullPointerException for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested holder class so the Java language builds this map only when getLayoutId first
   * touches it. Loading the outer class alone does not build it.
   */
  private static class LayoutTagMap {
    /**
     * Each key must be exactly the tag string that the matching case in getDataBinder accepts, or
     * the two lookups disagree. The 24 entries match the 24 layouts in layoutIds.
     */
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<>(24);
    static {
      tagToLayoutId.put("layout/activity_game_red_history_detail_0", R.layout.activity_game_red_history_detail);
      tagToLayoutId.put("layout/dialog_country_code_select_0", R.layout.dialog_country_code_select);
      tagToLayoutId.put("layout/dialog_game_bet_hint_0", R.layout.dialog_game_bet_hint);
      tagToLayoutId.put("layout/dialog_game_dice_0", R.layout.dialog_game_dice);
      tagToLayoutId.put("layout/dialog_game_dice_selelct_amount_0", R.layout.dialog_game_dice_selelct_amount);
      tagToLayoutId.put("layout/dialog_game_dice_selelct_main_0", R.layout.dialog_game_dice_selelct_main);
      tagToLayoutId.put("layout/dialog_game_red_0", R.layout.dialog_game_red);
      tagToLayoutId.put("layout/dialog_game_red_select_room_0", R.layout.dialog_game_red_select_room);
      tagToLayoutId.put("layout/dialog_game_red_user_room_0", R.layout.dialog_game_red_user_room);
      tagToLayoutId.put("layout/fragment_play_record_dice_0", R.layout.fragment_play_record_dice);
      tagToLayoutId.put("layout/fragment_play_record_game_red_0", R.layout.fragment_play_record_game_red);
      tagToLayoutId.put("layout/fragment_play_record_my_game_red_0", R.layout.fragment_play_record_my_game_red);
      tagToLayoutId.put("layout/game_dice_detail_activity_0", R.layout.game_dice_detail_activity);
      tagToLayoutId.put("layout/game_red_detail_activity_0", R.layout.game_red_detail_activity);
      tagToLayoutId.put("layout/layout_dice_bet_0", R.layout.layout_dice_bet);
      tagToLayoutId.put("layout/login_activity_0", R.layout.login_activity);
      tagToLayoutId.put("layout/login_byphone_fragment_0", R.layout.login_byphone_fragment);
      tagToLayoutId.put("layout/login_bypwd_fragment_0", R.layout.login_bypwd_fragment);
      tagToLayoutId.put("layout/login_resetpwd_fragment_0", R.layout.login_resetpwd_fragment);
      tagToLayoutId.put("layout/modifyuserinfo_activity_0", R.layout.modifyuserinfo_activity);
      tagToLayoutId.put("layout/modifyuserinfo_fragment_0", R.layout.modifyuserinfo_fragment);
      tagToLayoutId.put("layout/popup_new_setting_main_0", R.layout.popup_new_setting_main);
      tagToLayoutId.put("layout/registmodesel_activity_0", R.layout.registmodesel_activity);
      tagToLayoutId.put("layout/view_dice_wheel_0", R.layout.view_dice_wheel);
    }
  }

  /**
   * The name of a variable id of BR, or null for an id that is not one.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put into sKeys. For example, BR.vm
    // gives "vm" and BR.viewModel gives "viewModel".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A holder class, so the six names are stored the first time convertBrIdToString runs. The
   * capacity of 6 equals the number of entries put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);
    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.loginPageType, "loginPageType");
      sKeys.put(BR.v, "v");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
    }
  }
}
