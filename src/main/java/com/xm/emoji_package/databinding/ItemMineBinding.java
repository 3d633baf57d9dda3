/*
 * Binds the mine list item layout, rooted in a RelativeLayout, to typed fields for three
 * ImageViews, a TextView and the clickable root. Inflating from R.layout.item_mine or passing an
 * existing tree both lead to bind. bind looks up four children by id in order, reuses the root for
 * itemClick, and throws naming the first id it cannot find.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

public final class ItemMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconRight;

  /**
   * Holds the same object as rootView, exposed separately so callers can treat the whole row as
   * the click target.
   */
  @NonNull
  public final RelativeLayout itemClick;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvItem;

  private ItemMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconRight, @NonNull RelativeLayout itemClick, @NonNull ImageView iv,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconRight = iconRight;
    this.itemClick = itemClick;
    this.iv = iv;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so root is the layout's RelativeLayout;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = (ImageView) rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it needs no null check and leaves id
      // unchanged; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout itemClick = (RelativeLayout) rootView;

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = (TextView) rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // Reaching this point means icon, icon_right, iv and tv_item were all found, and the root
      // cast matches the one used for itemClick.
      return new ItemMineBinding((RelativeLayout) rootView, icon, iconRight, itemClick, iv, tvItem);
    }
    // Because itemClick never changes id, the message can only name one of the four looked-up
    // entries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
