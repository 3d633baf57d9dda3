/*
 * Holds typed references to the four required children of the advertising tips dialog layout,
 * whose root is a LinearLayout. The inflate overloads build the tree from
 * R.layout.advertising_tips_dialog and always finish in bind. bind resolves the cancel and confirm
 * text views, the FrameLayout container and the RoundLinearLayout by id in that order, and throws
 * if one is absent.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.xm.emoji_package.R;

public final class AdvertisingTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * bind only checks that this FrameLayout exists; it does not look at or require any children
   * inside it.
   */
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final RoundLinearLayout google;

  private AdvertisingTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull FrameLayout expressContainer,
      @NonNull RoundLinearLayout google) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.expressContainer = expressContainer;
    this.google = google;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attaching, so the root keeps whatever layout
    // params inflation gives it without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that root is the layout's top view rather than the parent; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.advertising_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingTipsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because lookups run in this fixed order, when several ids are absent the exception always
      // reports the earliest, cancel before confirm and so on.
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = (FrameLayout) rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.google;
      // If a view with this id exists but is not a RoundLinearLayout, the cast throws
      // ClassCastException rather than the missing-view exception below.
      RoundLinearLayout google = (RoundLinearLayout) rootView.findViewById(id);
      if (google == null) {
        break missingId;
      }

      return new AdvertisingTipsDialogBinding((LinearLayout) rootView, cancel, confirm,
          expressContainer, google);
    }
    // getResourceName turns the last id tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
