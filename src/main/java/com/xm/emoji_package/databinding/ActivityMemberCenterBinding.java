/*
 * Binds the activity_member_center layout, the largest of these bindings, with thirteen views plus
 * the root. They include a title bar include, two RelativeLayout fields, five ImageView fields, a
 * CircleImageView, a RoundTextView, two TextView fields and a RecyclerView. inflate builds the
 * tree, and bind resolves every view by ID in the same alphabetical order as the constructor
 * arguments. Any ID the tree lacks aborts bind with a NullPointerException naming it, so no
 * binding is ever returned partly filled.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.hx.lib_common.widget.CircleImageView;
import com.xm.emoji_package.R;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alipayClick;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final TextView creditCard;

  /**
   * Typed as CircleImageView from the shared widget package, so the layout element with this ID
   * must be that class.
   */
  @NonNull
  public final CircleImageView headPortrait;

  @NonNull
  public final RoundTextView immediatelyOpened;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipayOption;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatOption;

  @NonNull
  public final RecyclerView mRcy;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RelativeLayout wechatClick;

  /**
   * Fourteen parameters, several of the same type such as the five ImageView ones. bind must pass
   * them in this exact order, because a swapped pair still compiles.
   */
  private ActivityMemberCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alipayClick, @NonNull TitleBarBaseBinding baseTitle,
      @NonNull TextView creditCard, @NonNull CircleImageView headPortrait,
      @NonNull RoundTextView immediatelyOpened, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivAlipayOption, @NonNull ImageView ivCrown, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWechatOption, @NonNull RecyclerView mRcy, @NonNull TextView nickname,
      @NonNull RelativeLayout wechatClick) {
    this.rootView = rootView;
    this.alipayClick = alipayClick;
    this.baseTitle = baseTitle;
    this.creditCard = creditCard;
    this.headPortrait = headPortrait;
    this.immediatelyOpened = immediatelyOpened;
    this.ivAlipay = ivAlipay;
    this.ivAlipayOption = ivAlipayOption;
    this.ivCrown = ivCrown;
    this.ivWechat = ivWechat;
    this.ivWechatOption = ivWechatOption;
    this.mRcy = mRcy;
    this.nickname = nickname;
    this.wechatClick = wechatClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so the returned root is the layout's own
    // LinearLayout even when it is then added to parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // alipay_click is checked before base_title because lookups follow alphabetical field order,
      // so in a tree missing both, the error names alipay_click.
      id = R.id.alipay_click;
      RelativeLayout alipayClick = rootView.findViewById(id);
      if (alipayClick == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar's nested binding is built mid-sequence, after alipay_click passes and before
      // credit_card is looked up.
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.credit_card;
      TextView creditCard = rootView.findViewById(id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      CircleImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.immediately_opened;
      RoundTextView immediatelyOpened = rootView.findViewById(id);
      if (immediatelyOpened == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_option;
      ImageView ivAlipayOption = rootView.findViewById(id);
      if (ivAlipayOption == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = rootView.findViewById(id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_option;
      ImageView ivWechatOption = rootView.findViewById(id);
      if (ivWechatOption == null) {
        break missingId;
      }

      id = R.id.mRcy;
      RecyclerView mRcy = rootView.findViewById(id);
      if (mRcy == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.wechat_click;
      RelativeLayout wechatClick = rootView.findViewById(id);
      if (wechatClick == null) {
        break missingId;
      }

      // All thirteen lookups have passed by this point; the root is cast to LinearLayout to match
      // the rootView field.
      return new ActivityMemberCenterBinding((LinearLayout) rootView, alipayClick,
          binding_baseTitle, creditCard, headPortrait, immediatelyOpened, ivAlipay, ivAlipayOption,
          ivCrown, ivWechat, ivWechatOption, mRcy, nickname, wechatClick);
    }
    // Reached only through a break; id still holds the last assigned ID, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
