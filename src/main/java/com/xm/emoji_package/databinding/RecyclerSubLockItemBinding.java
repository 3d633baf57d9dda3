/*
 * Binds the recycler_sub_lock_item layout, whose RelativeLayout root contains one required
 * ImageView. bind finds that image by ID and reuses the root as subLockLayout, so the binding
 * exposes the same RelativeLayout through both getRoot and that field.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

public final class RecyclerSubLockItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView subLockImg;

  @NonNull
  public final RelativeLayout subLockLayout;

  private RecyclerSubLockItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView subLockImg, @NonNull RelativeLayout subLockLayout) {
    this.rootView = rootView;
    this.subLockImg = subLockImg;
    this.subLockLayout = subLockLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSubLockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from the XML, so whatever adds it to a
    // container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSubLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_sub_lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSubLockItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only sub_lock_img is looked up. If it is null, id still holds its ID and the exception below
    // names it.
    missingId: {
      id = R.id.sub_lock_img;
      ImageView subLockImg = rootView.findViewById(id);
      if (subLockImg == null) {
        break missingId;
      }

      // The root doubles as subLockLayout. This cast fails with ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout subLockLayout = (RelativeLayout) rootView;

      return new RecyclerSubLockItemBinding((RelativeLayout) rootView, subLockImg, subLockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
