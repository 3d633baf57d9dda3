/*
 * Binds the member price item layout, rooted in a RelativeLayout, to six typed children: five
 * TextViews and one LinearLayout. The inflate overloads build the tree from
 * R.layout.item_member_price and pass it to bind. bind looks each child up by id in a fixed order
 * and throws, naming the first absent id, unless all six are found.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

public final class ItemMemberPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPrice;

  /**
   * Field and resource spelling iten_money is kept exactly as the layout defines it; renaming
   * either side breaks the lookup or callers.
   */
  @NonNull
  public final LinearLayout itenMoney;

  @NonNull
  public final TextView openingTime;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView rmb;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private ItemMemberPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPrice, @NonNull LinearLayout itenMoney,
      @NonNull TextView openingTime, @NonNull TextView originalPrice, @NonNull TextView recommend,
      @NonNull TextView rmb) {
    this.rootView = rootView;
    this.currentPrice = currentPrice;
    this.itenMoney = itenMoney;
    this.openingTime = openingTime;
    this.originalPrice = originalPrice;
    this.recommend = recommend;
    this.rmb = rmb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself, so bind receives the RelativeLayout
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search every descendant of rootView, so these views can sit at any depth.
      id = R.id.current_price;
      TextView currentPrice = (TextView) rootView.findViewById(id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.iten_money;
      LinearLayout itenMoney = (LinearLayout) rootView.findViewById(id);
      if (itenMoney == null) {
        break missingId;
      }

      id = R.id.opening_time;
      TextView openingTime = (TextView) rootView.findViewById(id);
      if (openingTime == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = (TextView) rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = (TextView) rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.rmb;
      TextView rmb = (TextView) rootView.findViewById(id);
      if (rmb == null) {
        break missingId;
      }

      // The root cast requires the view passed in to be the RelativeLayout at the top of
      // item_member_price.
      return new ItemMemberPriceBinding((RelativeLayout) rootView, currentPrice, itenMoney,
          openingTime, originalPrice, recommend, rmb);
    }
    // Example: if current_price and iten_money resolve but opening_time does not, id holds
    // R.id.opening_time and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
