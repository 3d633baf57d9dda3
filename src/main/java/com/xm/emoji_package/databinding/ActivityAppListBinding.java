package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

/**
 * Holds the views of activity_app_list: the title bar and the list of installed apps.
 */
public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appRecycler;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  private ActivityAppListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appRecycler, @NonNull TitleBarBaseBinding baseTitle) {
    this.rootView = rootView;
    this.appRecycler = appRecycler;
    this.baseTitle = baseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break reports that view's resource name.
    missingId: {
      id = R.id.app_recycler;
      RecyclerView appRecycler = rootView.findViewById(id);
      if (appRecycler == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAppListBinding((LinearLayout) rootView, appRecycler, binding_baseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
