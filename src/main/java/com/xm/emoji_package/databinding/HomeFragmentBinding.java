/*
 * Binds the home fragment layout, whose root is a NestedScrollView, to typed fields for its nine
 * required children: a Banner, a GeneralRoundFrameLayout card, five LinearLayout entries, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads build the tree from
 * R.layout.home_fragment and pass it to bind, which can also wrap a tree the caller already
 * inflated. bind looks up each child by id in a fixed order and either builds the binding or
 * throws with the name of the first id it could not find.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minminaya.widget.GeneralRoundFrameLayout;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.emoji_package.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container itself, not one of its
   * children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GeneralRoundFrameLayout cardView;

  @NonNull
  public final LinearLayout classify;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final LinearLayout diy;

  @NonNull
  public final LinearLayout emoji;

  @NonNull
  public final LinearLayout member;

  @NonNull
  public final RecyclerView myRcy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller, and it passes each view only after checking that it is
   * non-null.
   */
  private HomeFragmentBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull GeneralRoundFrameLayout cardView, @NonNull LinearLayout classify,
      @NonNull LinearLayout collect, @NonNull LinearLayout diy, @NonNull LinearLayout emoji,
      @NonNull LinearLayout member, @NonNull RecyclerView myRcy,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.classify = classify;
    this.collect = collect;
    this.diy = diy;
    this.emoji = emoji;
    this.member = member;
    this.myRcy = myRcy;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so root stays the NestedScrollView instead of the
    // parent. A non-null parent still supplies layout params, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the whole tree below rootView, so nesting depth does not matter, only
      // that the id exists somewhere inside.
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView;
      // If a view with this id is present but of another type, the cast throws ClassCastException
      // before the null check runs.
      GeneralRoundFrameLayout cardView = (GeneralRoundFrameLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.classify;
      LinearLayout classify = (LinearLayout) rootView.findViewById(id);
      if (classify == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = (LinearLayout) rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.diy;
      LinearLayout diy = (LinearLayout) rootView.findViewById(id);
      if (diy == null) {
        break missingId;
      }

      id = R.id.emoji;
      LinearLayout emoji = (LinearLayout) rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.member;
      LinearLayout member = (LinearLayout) rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      // The RecyclerView is only located here; adapter and layout manager are left for the caller
      // to set.
      id = R.id.myRcy;
      RecyclerView myRcy = (RecyclerView) rootView.findViewById(id);
      if (myRcy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast requires the passed view to be the NestedScrollView at the top of
      // home_fragment.
      return new HomeFragmentBinding((NestedScrollView) rootView, banner, cardView, classify,
          collect, diy, emoji, member, myRcy, refreshLayout);
    }
    // Example: if banner through member all resolve but myRcy does not, id holds R.id.myRcy, and
    // the message reports that entry because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
