/*
 * Turns a layout resource id and an inflated root view into the matching binding object for 49
 * layouts. It also translates between layout tags, layout resource ids and binding-property names.
 * A resource id is first reduced to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. A
 * switch on that index then checks the root view's tag against the one string expected for that
 * layout and constructs the corresponding BindingImpl class. getLayoutId goes the other way, from
 * a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * property id into its name through InnerBrLookup. Layouts and ids not listed here yield null or
 * 0.
 */
package com.common.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.module.databinding.ActivityAssistRecordingBindingImpl;
import com.common.module.databinding.ActivityBindWechatBindingImpl;
import com.common.module.databinding.ActivityGoldCoinTransferBindingImpl;
import com.common.module.databinding.ActivityLoginBindingImpl;
import com.common.module.databinding.ActivityMainBindingImpl;
import com.common.module.databinding.ActivityPrivacyBindingImpl;
import com.common.module.databinding.ActivityRegisterBindingImpl;
import com.common.module.databinding.ActivitySplashBindingImpl;
import com.common.module.databinding.ActivityTeamBindingImpl;
import com.common.module.databinding.ActivityTheatreBindingImpl;
import com.common.module.databinding.ActivityTheatrePlayBindingImpl;
import com.common.module.databinding.ActivityTheatreResultBindingImpl;
import com.common.module.databinding.ActivityWebviewBindingImpl;
import com.common.module.databinding.ActivityWithdrawBindingImpl;
import com.common.module.databinding.DialogAlipayAccountBindingImpl;
import com.common.module.databinding.DialogDailySignBindingImpl;
import com.common.module.databinding.DialogDeleteUserBindingImpl;
import com.common.module.databinding.DialogGetRedPacketBindingImpl;
import com.common.module.databinding.DialogIncorrectAnswerBindingImpl;
import com.common.module.databinding.DialogInviteCodeBindingImpl;
import com.common.module.databinding.DialogInviteFriendsBindingImpl;
import com.common.module.databinding.DialogLuckyWheelBindingImpl;
import com.common.module.databinding.DialogMissionBindingImpl;
import com.common.module.databinding.DialogMissionTypeBindingImpl;
import com.common.module.databinding.DialogMoneyBagBindingImpl;
import com.common.module.databinding.DialogNeedRestartBindingImpl;
import com.common.module.databinding.DialogNoticeBindingImpl;
import com.common.module.databinding.DialogPrivacyBindingImpl;
import com.common.module.databinding.DialogRewardAcceptBindingImpl;
import com.common.module.databinding.DialogRewardAcceptNewBindingImpl;
import com.common.module.databinding.DialogTheatreUnlockBindingImpl;
import com.common.module.databinding.DialogTheatreUnlockErrorBindingImpl;
import com.common.module.databinding.DialogUpdateBindingImpl;
import com.common.module.databinding.DialogVerificationBindingImpl;
import com.common.module.databinding.DialogWaitingBindingImpl;
import com.common.module.databinding.DialogWithdrawBindingImpl;
import com.common.module.databinding.FragmentTheatreListBindingImpl;
import com.common.module.databinding.FragmentUserCenterBindingImpl;
import com.common.module.databinding.FragmentWithdrawRecordsBindingImpl;
import com.common.module.databinding.ItemGoodsAssistRecordBindingImpl;
import com.common.module.databinding.ItemMissionTypeBindingImpl;
import com.common.module.databinding.ItemTheatreBindingImpl;
import com.common.module.databinding.ItemUserAvatarAccountBindingImpl;
import com.common.module.databinding.ItemUserBalanceBindingImpl;
import com.common.module.databinding.ItemUserCenterItemBindingImpl;
import com.common.module.databinding.ItemUserCenterTitleBindingImpl;
import com.common.module.databinding.ItemUserWithdrawBindingImpl;
import com.common.module.databinding.ItemWithdrawAmountBindingImpl;
import com.common.module.databinding.ItemWithdrawRecordBindingImpl;
import com.hebcd.cdxt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes four matching edits: a new LAYOUT_ constant with the next free index, a
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. A missing put or a missing case makes getDataBinder return null for that
 * layout. A missing tag entry makes getLayoutId return 0 for its tag. The static tables are filled
 * once when the class is initialized, and the methods here only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts". A layout given index 0 could therefore
   * never be reached. The indices run from 1 to 49 without gaps, and each must be distinct, since
   * each one selects exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYASSISTRECORDING = 1;

  private static final int LAYOUT_ACTIVITYBINDWECHAT = 2;

  private static final int LAYOUT_ACTIVITYGOLDCOINTRANSFER = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPRIVACY = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYTEAM = 9;

  private static final int LAYOUT_ACTIVITYTHEATRE = 10;

  private static final int LAYOUT_ACTIVITYTHEATREPLAY = 11;

  private static final int LAYOUT_ACTIVITYTHEATRERESULT = 12;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 13;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 14;

  /**
   * Indices 15 to 36 cover the dialog layouts. The grouping only follows the alphabetical order of
   * the layout names; behavior depends only on each index being unique.
   */
  private static final int LAYOUT_DIALOGALIPAYACCOUNT = 15;

  private static final int LAYOUT_DIALOGDAILYSIGN = 16;

  private static final int LAYOUT_DIALOGDELETEUSER = 17;

  private static final int LAYOUT_DIALOGGETREDPACKET = 18;

  private static final int LAYOUT_DIALOGINCORRECTANSWER = 19;

  private static final int LAYOUT_DIALOGINVITECODE = 20;

  private static final int LAYOUT_DIALOGINVITEFRIENDS = 21;

  private static final int LAYOUT_DIALOGLUCKYWHEEL = 22;

  private static final int LAYOUT_DIALOGMISSION = 23;

  private static final int LAYOUT_DIALOGMISSIONTYPE = 24;

  private static final int LAYOUT_DIALOGMONEYBAG = 25;

  private static final int LAYOUT_DIALOGNEEDRESTART = 26;

  private static final int LAYOUT_DIALOGNOTICE = 27;

  private static final int LAYOUT_DIALOGPRIVACY = 28;

  private static final int LAYOUT_DIALOGREWARDACCEPT = 29;

  private static final int LAYOUT_DIALOGREWARDACCEPTNEW = 30;

  private static final int LAYOUT_DIALOGTHEATREUNLOCK = 31;

  private static final int LAYOUT_DIALOGTHEATREUNLOCKERROR = 32;

  private static final int LAYOUT_DIALOGUPDATE = 33;

  private static final int LAYOUT_DIALOGVERIFICATION = 34;

  private static final int LAYOUT_DIALOGWAITING = 35;

  private static final int LAYOUT_DIALOGWITHDRAW = 36;

  /**
   * Indices 37 to 39 are the fragment layouts, and 40 to 49 are the item layouts.
   */
  private static final int LAYOUT_FRAGMENTTHEATRELIST = 37;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 38;

  private static final int LAYOUT_FRAGMENTWITHDRAWRECORDS = 39;

  private static final int LAYOUT_ITEMGOODSASSISTRECORD = 40;

  private static final int LAYOUT_ITEMMISSIONTYPE = 41;

  private static final int LAYOUT_ITEMTHEATRE = 42;

  private static final int LAYOUT_ITEMUSERAVATARACCOUNT = 43;

  private static final int LAYOUT_ITEMUSERBALANCE = 44;

  private static final int LAYOUT_ITEMUSERCENTERITEM = 45;

  private static final int LAYOUT_ITEMUSERCENTERTITLE = 46;

  private static final int LAYOUT_ITEMUSERWITHDRAW = 47;

  private static final int LAYOUT_ITEMWITHDRAWAMOUNT = 48;

  /**
   * 49 is the highest index, and it equals the number of entries in each lookup table and the
   * initial capacity passed to each. A newly added layout would take 50.
   */
  private static final int LAYOUT_ITEMWITHDRAWRECORD = 49;

  // Maps resource layout ids to the local indices used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put keys a layout's resource id to its local index, so the switch in getDataBinder
    // works on the small indices 1 to 49 rather than on resource ids. A repeated resource id would
    // overwrite the earlier entry and leave one index unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assist_recording, LAYOUT_ACTIVITYASSISTRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_wechat, LAYOUT_ACTIVITYBINDWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_coin_transfer, LAYOUT_ACTIVITYGOLDCOINTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team, LAYOUT_ACTIVITYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theatre, LAYOUT_ACTIVITYTHEATRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theatre_play, LAYOUT_ACTIVITYTHEATREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theatre_result, LAYOUT_ACTIVITYTHEATRERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    // Entries follow the same order as the constants, one per layout. Comparing the two lists side
    // by side shows any layout that was left out.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alipay_account, LAYOUT_DIALOGALIPAYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_sign, LAYOUT_DIALOGDAILYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_user, LAYOUT_DIALOGDELETEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_red_packet, LAYOUT_DIALOGGETREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_incorrect_answer, LAYOUT_DIALOGINCORRECTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_code, LAYOUT_DIALOGINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_friends, LAYOUT_DIALOGINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_wheel, LAYOUT_DIALOGLUCKYWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mission, LAYOUT_DIALOGMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mission_type, LAYOUT_DIALOGMISSIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_money_bag, LAYOUT_DIALOGMONEYBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_need_restart, LAYOUT_DIALOGNEEDRESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_accept, LAYOUT_DIALOGREWARDACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_accept_new, LAYOUT_DIALOGREWARDACCEPTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_theatre_unlock, LAYOUT_DIALOGTHEATREUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_theatre_unlock_error, LAYOUT_DIALOGTHEATREUNLOCKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verification, LAYOUT_DIALOGVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waiting, LAYOUT_DIALOGWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw, LAYOUT_DIALOGWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theatre_list, LAYOUT_FRAGMENTTHEATRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_records, LAYOUT_FRAGMENTWITHDRAWRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_assist_record, LAYOUT_ITEMGOODSASSISTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_type, LAYOUT_ITEMMISSIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theatre, LAYOUT_ITEMTHEATRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_avatar_account, LAYOUT_ITEMUSERAVATARACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_balance, LAYOUT_ITEMUSERBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_center_item, LAYOUT_ITEMUSERCENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_center_title, LAYOUT_ITEMUSERCENTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_withdraw, LAYOUT_ITEMUSERWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_amount, LAYOUT_ITEMWITHDRAWAMOUNT);
    // The static block runs once, after the field initializer has created the array. The table is
    // therefore complete before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
  }

  /**
   * Returns the binding for a layout with a single root view. For example, a view inflated from
   * item_theatre arrives with layoutId R.layout.item_theatre, which the lookup maps to 42. Its tag
   * must then equal exactly "layout/item_theatre_0", and an ItemTheatreBindingImpl is built over
   * the view with the given component. For a layoutId outside the table the index is 0, and the
   * method returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id that was never put, and that 0 is the not-found
    // signal tested on the next line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Inside this block every path either returns a binding or throws. For a known layout, null
    // can come back only if a positive index has no matching case.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may carry no tag at all.
      // For these layouts the tag is the only check that the view came from the expected layout
      // file, so a missing tag is treated as an error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException is thrown here, not IllegalArgumentException. A caller that
        // catches only the tag-mismatch exception thrown below will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException for anything
      // else, including the valid tag of a different layout. equals is called on the string
      // literal, so a tag object that is not a String simply fails the match instead of causing an
      // error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASSISTRECORDING: {
          if ("layout/activity_assist_recording_0".equals(tag)) {
            // This method keeps no cache, so two calls for the same view construct two separate
            // binding objects.
            return new ActivityAssistRecordingBindingImpl(component, view);
          }
          // The message includes the tag that was received. A tag such as "layout/activity_main_0"
          // arriving for activity_assist_recording therefore shows both layout names in the
          // exception.
          throw new IllegalArgumentException("The tag for activity_assist_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDWECHAT: {
          if ("layout/activity_bind_wechat_0".equals(tag)) {
            return new ActivityBindWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDCOINTRANSFER: {
          if ("layout/activity_gold_coin_transfer_0".equals(tag)) {
            return new ActivityGoldCoinTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_coin_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAM: {
          if ("layout/activity_team_0".equals(tag)) {
            return new ActivityTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEATRE: {
          if ("layout/activity_theatre_0".equals(tag)) {
            return new ActivityTheatreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theatre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEATREPLAY: {
          if ("layout/activity_theatre_play_0".equals(tag)) {
            return new ActivityTheatrePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theatre_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEATRERESULT: {
          if ("layout/activity_theatre_result_0".equals(tag)) {
            return new ActivityTheatreResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theatre_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALIPAYACCOUNT: {
          if ("layout/dialog_alipay_account_0".equals(tag)) {
            return new DialogAlipayAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alipay_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAILYSIGN: {
          if ("layout/dialog_daily_sign_0".equals(tag)) {
            return new DialogDailySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEUSER: {
          if ("layout/dialog_delete_user_0".equals(tag)) {
            return new DialogDeleteUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETREDPACKET: {
          if ("layout/dialog_get_red_packet_0".equals(tag)) {
            return new DialogGetRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINCORRECTANSWER: {
          if ("layout/dialog_incorrect_answer_0".equals(tag)) {
            return new DialogIncorrectAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_incorrect_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITECODE: {
          if ("layout/dialog_invite_code_0".equals(tag)) {
            return new DialogInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEFRIENDS: {
          if ("layout/dialog_invite_friends_0".equals(tag)) {
            return new DialogInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYWHEEL: {
          if ("layout/dialog_lucky_wheel_0".equals(tag)) {
            return new DialogLuckyWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMISSION: {
          if ("layout/dialog_mission_0".equals(tag)) {
            return new DialogMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMISSIONTYPE: {
          if ("layout/dialog_mission_type_0".equals(tag)) {
            return new DialogMissionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mission_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONEYBAG: {
          if ("layout/dialog_money_bag_0".equals(tag)) {
            return new DialogMoneyBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_money_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEEDRESTART: {
          if ("layout/dialog_need_restart_0".equals(tag)) {
            return new DialogNeedRestartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_need_restart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICE: {
          if ("layout/dialog_notice_0".equals(tag)) {
            return new DialogNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDACCEPT: {
          if ("layout/dialog_reward_accept_0".equals(tag)) {
            return new DialogRewardAcceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_accept is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDACCEPTNEW: {
          if ("layout/dialog_reward_accept_new_0".equals(tag)) {
            return new DialogRewardAcceptNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_accept_new is invalid. Received: " + tag);
        }
        // dialog_theatre_unlock and dialog_theatre_unlock_error are separate layouts with separate
        // tags. Because equals compares whole strings, neither tag is accepted for the other
        // despite the shared prefix.
        case  LAYOUT_DIALOGTHEATREUNLOCK: {
          if ("layout/dialog_theatre_unlock_0".equals(tag)) {
            return new DialogTheatreUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_theatre_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHEATREUNLOCKERROR: {
          if ("layout/dialog_theatre_unlock_error_0".equals(tag)) {
            return new DialogTheatreUnlockErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_theatre_unlock_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFICATION: {
          if ("layout/dialog_verification_0".equals(tag)) {
            return new DialogVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAITING: {
          if ("layout/dialog_waiting_0".equals(tag)) {
            return new DialogWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAW: {
          if ("layout/dialog_withdraw_0".equals(tag)) {
            return new DialogWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEATRELIST: {
          if ("layout/fragment_theatre_list_0".equals(tag)) {
            return new FragmentTheatreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theatre_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORDS: {
          if ("layout/fragment_withdraw_records_0".equals(tag)) {
            return new FragmentWithdrawRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSASSISTRECORD: {
          if ("layout/item_goods_assist_record_0".equals(tag)) {
            return new ItemGoodsAssistRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_assist_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONTYPE: {
          if ("layout/item_mission_type_0".equals(tag)) {
            return new ItemMissionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATRE: {
          if ("layout/item_theatre_0".equals(tag)) {
            return new ItemTheatreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theatre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERAVATARACCOUNT: {
          if ("layout/item_user_avatar_account_0".equals(tag)) {
            return new ItemUserAvatarAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_avatar_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERBALANCE: {
          if ("layout/item_user_balance_0".equals(tag)) {
            return new ItemUserBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCENTERITEM: {
          if ("layout/item_user_center_item_0".equals(tag)) {
            return new ItemUserCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCENTERTITLE: {
          if ("layout/item_user_center_title_0".equals(tag)) {
            return new ItemUserCenterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_center_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERWITHDRAW: {
          if ("layout/item_user_withdraw_0".equals(tag)) {
            return new ItemUserWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWAMOUNT: {
          if ("layout/item_withdraw_amount_0".equals(tag)) {
            return new ItemWithdrawAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if ("layout/item_withdraw_record_0".equals(tag)) {
            return new ItemWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the local index is 0, or when the index is positive but has no case. With every
    // index from 1 to 49 covered, the second situation arises only for a constant added without a
    // case.
    return null;
  }

  /**
   * Handles layouts whose content is several root views. It returns null for a null or empty array
   * and for unknown layouts. For a known layout it checks only that the first view carries a tag,
   * throwing if it does not. This overload has no per-layout cases, so every input that does not
   * throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array check comes first so that views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, index 0 means an unknown layout, and the views are then left
    // unread.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, including a known layout whose first
    // view is tagged.
    return null;
  }

  /**
   * Maps a layout tag back to its resource id. For example, "layout/dialog_notice_0" gives
   * R.layout.dialog_notice, which INTERNAL_LAYOUT_ID_LOOKUP turns into 27 for getDataBinder. A
   * null tag and a tag not in the table both give 0, the same not-found value the lookup array
   * uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException. The missing-key case is therefore
    // turned into 0 before the value is returned as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding-property id: for example, 2 gives "data" and 9 gives
   * "theatreData". SparseArray.get returns null for an id that was never put, so any id outside 0
   * to 9 yields null rather than an exception, and callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers to consult besides this one. Here the list holds a single
   * base-adapters mapper from the data binding library, and its capacity is set to 1 for that one
   * entry. Each call creates a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one, DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Binding resource ids to their property names
  public static class InnerBrLookup {
    /**
     * Holds ten entries, ids 0 to 9, each mapping to one property name. Id 0 maps to "_all", and
     * the other names follow in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "coinItem");
      sKeys.put(2, "data");
      sKeys.put(3, "goldCoins");
      sKeys.put(4, "onCloseClickListener");
      sKeys.put(5, "onLotteryClickListener");
      sKeys.put(6, "record");
      sKeys.put(7, "showHistory");
      sKeys.put(8, "taskOption");
      // 9 is the highest id, so convertBrIdToString returns null for 10 and above and for any
      // negative id.
      sKeys.put(9, "theatreData");
    }
  }

  // Layout tags to their resource layout ids
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. Values are the same
     * resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag passed to getLayoutId and
     * then to the lookup array lands on that layout's local index. Both tables hold 49 entries and
     * must list the same layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each tag is the layout file name placed between "layout/" and "_0". If a key here differs
      // from the string in the matching switch case, getLayoutId would succeed for a tag that
      // getDataBinder rejects with IllegalArgumentException.
      sKeys.put("layout/activity_assist_recording_0", R.layout.activity_assist_recording);
      sKeys.put("layout/activity_bind_wechat_0", R.layout.activity_bind_wechat);
      sKeys.put("layout/activity_gold_coin_transfer_0", R.layout.activity_gold_coin_transfer);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_team_0", R.layout.activity_team);
      sKeys.put("layout/activity_theatre_0", R.layout.activity_theatre);
      sKeys.put("layout/activity_theatre_play_0", R.layout.activity_theatre_play);
      sKeys.put("layout/activity_theatre_result_0", R.layout.activity_theatre_result);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/dialog_alipay_account_0", R.layout.dialog_alipay_account);
      sKeys.put("layout/dialog_daily_sign_0", R.layout.dialog_daily_sign);
      sKeys.put("layout/dialog_delete_user_0", R.layout.dialog_delete_user);
      sKeys.put("layout/dialog_get_red_packet_0", R.layout.dialog_get_red_packet);
      sKeys.put("layout/dialog_incorrect_answer_0", R.layout.dialog_incorrect_answer);
      sKeys.put("layout/dialog_invite_code_0", R.layout.dialog_invite_code);
      sKeys.put("layout/dialog_invite_friends_0", R.layout.dialog_invite_friends);
      sKeys.put("layout/dialog_lucky_wheel_0", R.layout.dialog_lucky_wheel);
      sKeys.put("layout/dialog_mission_0", R.layout.dialog_mission);
      sKeys.put("layout/dialog_mission_type_0", R.layout.dialog_mission_type);
      sKeys.put("layout/dialog_money_bag_0", R.layout.dialog_money_bag);
      sKeys.put("layout/dialog_need_restart_0", R.layout.dialog_need_restart);
      sKeys.put("layout/dialog_notice_0", R.layout.dialog_notice);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_reward_accept_0", R.layout.dialog_reward_accept);
      sKeys.put("layout/dialog_reward_accept_new_0", R.layout.dialog_reward_accept_new);
      sKeys.put("layout/dialog_theatre_unlock_0", R.layout.dialog_theatre_unlock);
      sKeys.put("layout/dialog_theatre_unlock_error_0", R.layout.dialog_theatre_unlock_error);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_verification_0", R.layout.dialog_verification);
      sKeys.put("layout/dialog_waiting_0", R.layout.dialog_waiting);
      sKeys.put("layout/dialog_withdraw_0", R.layout.dialog_withdraw);
      sKeys.put("layout/fragment_theatre_list_0", R.layout.fragment_theatre_list);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/fragment_withdraw_records_0", R.layout.fragment_withdraw_records);
      sKeys.put("layout/item_goods_assist_record_0", R.layout.item_goods_assist_record);
      sKeys.put("layout/item_mission_type_0", R.layout.item_mission_type);
      sKeys.put("layout/item_theatre_0", R.layout.item_theatre);
      sKeys.put("layout/item_user_avatar_account_0", R.layout.item_user_avatar_account);
      sKeys.put("layout/item_user_balance_0", R.layout.item_user_balance);
      sKeys.put("layout/item_user_center_item_0", R.layout.item_user_center_item);
      sKeys.put("layout/item_user_center_title_0", R.layout.item_user_center_title);
      sKeys.put("layout/item_user_withdraw_0", R.layout.item_user_withdraw);
      sKeys.put("layout/item_withdraw_amount_0", R.layout.item_withdraw_amount);
      // HashMap.put with a repeated key silently replaces the earlier value, so every tag here
      // must be unique; all 49 shown are distinct.
      sKeys.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
    }
  }
}
