/*
 * Inflates or binds the activity_classify layout and exposes its title bar, grid and refresh
 * layout as typed fields. Both inflate overloads end in bind(), which looks the three views up by
 * id in a fixed order and stops at the first one missing.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.emoji_package.R;

/**
 * Holds the views of activity_classify: the title bar and the category grid inside its refresh
 * layout.
 */
public final class ActivityClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final RecyclerView myRcy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBaseBinding baseTitle, @NonNull RecyclerView myRcy,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.myRcy = myRcy;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until a caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_classify, parent, false);
    if (attachToParent) {
      // The view is added before bind() runs, so if bind() throws, the parent still holds it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break reports that view's resource name.
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar's view is wrapped in its own TitleBarBaseBinding rather than kept as a plain
      // View.
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.myRcy;
      RecyclerView myRcy = rootView.findViewById(id);
      if (myRcy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityClassifyBinding((LinearLayout) rootView, binding_baseTitle, myRcy,
          refreshLayout);
    }
    // Reached only through a break. For example, a layout without refreshLayout passes the first
    // two checks, breaks at the third and reports R.id.refreshLayout as package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
