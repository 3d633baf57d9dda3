/*
 * Binds the VIP dialog layout, rooted in a LinearLayout, to five typed fields for its required
 * children. Either inflate overload builds the tree from R.layout.dialog_vip and passes it to
 * bind, which can also be called directly on an existing tree. bind checks the children one by one
 * in a fixed order and throws on the first that cannot be found, so a returned binding always has
 * every field set.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.xm.emoji_package.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView here, while DialogPreviewBinding reads the same R.id.close constant as a
   * TextView; each layout decides the type of the view under that id.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout getVip;

  @NonNull
  public final TextView payVip;

  @NonNull
  public final RoundLinearLayout provisioning;

  @NonNull
  public final TextView tvProgress;

  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout getVip, @NonNull TextView payVip,
      @NonNull RoundLinearLayout provisioning, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.close = close;
    this.getVip = getVip;
    this.payVip = payVip;
    this.provisioning = provisioning;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so root is this layout's own top view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // A view found under R.id.close that is not an ImageView throws ClassCastException on this
      // cast.
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.get_vip;
      LinearLayout getVip = (LinearLayout) rootView.findViewById(id);
      if (getVip == null) {
        break missingId;
      }

      id = R.id.pay_vip;
      TextView payVip = (TextView) rootView.findViewById(id);
      if (payVip == null) {
        break missingId;
      }

      id = R.id.provisioning;
      RoundLinearLayout provisioning = (RoundLinearLayout) rootView.findViewById(id);
      if (provisioning == null) {
        break missingId;
      }

      // R.id.tvProgress keeps its camel-case resource name as written in the layout, unlike the
      // snake_case ids above.
      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root cast assumes the passed view is the LinearLayout at the top of dialog_vip.
      return new DialogVipBinding((LinearLayout) rootView, close, getVip, payVip, provisioning,
          tvProgress);
    }
    // Example: with close and get_vip present but pay_vip absent, id holds R.id.pay_vip and the
    // thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
