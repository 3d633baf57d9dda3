/*
 * Binds the activity_emoji_list layout. inflate builds the tree, and bind looks up the title bar
 * include, the express_container frame and the myRcy list, returning a binding whose fields hold
 * them. Lookups run in that order, and the first one that finds nothing ends bind with an
 * exception.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

public final class ActivityEmojiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final RecyclerView myRcy;

  private ActivityEmojiListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBaseBinding baseTitle, @NonNull FrameLayout expressContainer,
      @NonNull RecyclerView myRcy) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.expressContainer = expressContainer;
    this.myRcy = myRcy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emoji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so a failure inside
      // TitleBarBaseBinding.bind surfaces ahead of any missing-ID error from later views.
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.myRcy;
      RecyclerView myRcy = rootView.findViewById(id);
      if (myRcy == null) {
        break missingId;
      }

      return new ActivityEmojiListBinding((LinearLayout) rootView, binding_baseTitle,
          expressContainer, myRcy);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a tree without
    // myRcy yields a message ending in id/myRcy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
