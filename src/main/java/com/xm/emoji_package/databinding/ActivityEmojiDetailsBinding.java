/*
 * Holds typed references to the views of the activity_emoji_details layout. Either inflate
 * overload builds the view tree and hands it to bind, which resolves the seven required children
 * in a fixed order and stores them in the final fields of a new instance. bind alone can also wrap
 * a tree that was inflated elsewhere. The root must be a LinearLayout, and a tree that lacks any
 * required ID fails with an exception naming that ID rather than producing a partly filled
 * binding.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

public final class ActivityEmojiDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included title bar: bind passes the view found under base_title to
   * TitleBarBaseBinding.bind rather than storing the raw View.
   */
  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final LinearLayout share;

  private ActivityEmojiDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBaseBinding baseTitle, @NonNull LinearLayout collect,
      @NonNull FrameLayout expressContainer, @NonNull ImageView img, @NonNull ImageView ivCollect,
      @NonNull LinearLayout save, @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.collect = collect;
    this.expressContainer = expressContainer;
    this.img = img;
    this.ivCollect = ivCollect;
    this.save = save;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is left to
    // the check below, so setting attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_emoji_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds that lookup's ID.
    // For example, if base_title resolves but collect is absent, id equals R.id.collect at the
    // break and the message names collect.
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.collect;
      LinearLayout collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEmojiDetailsBinding((LinearLayout) rootView, binding_baseTitle, collect,
          expressContainer, img, ivCollect, save, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
