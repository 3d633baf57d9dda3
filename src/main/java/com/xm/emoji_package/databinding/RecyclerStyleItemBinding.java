/*
 * Holds typed references to the recycler_style_item layout: a LinearLayout root containing a
 * nested RecyclerView and a TextView. Inflation goes through bind, which must find both children
 * by ID before it builds the binding. If a child is missing, bind throws with that view's resource
 * name.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

public final class RecyclerStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView styleItemRecycler;

  @NonNull
  public final TextView styleName;

  private RecyclerStyleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView styleItemRecycler, @NonNull TextView styleName) {
    this.rootView = rootView;
    this.styleItemRecycler = styleItemRecycler;
    this.styleName = styleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce the root's LayoutParams. Attachment happens below with
    // addView when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerStyleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // style_item_recycler is searched first, so if both views are absent the exception names
    // style_item_recycler.
    missingId: {
      id = R.id.style_item_recycler;
      RecyclerView styleItemRecycler = rootView.findViewById(id);
      if (styleItemRecycler == null) {
        break missingId;
      }

      id = R.id.style_name;
      TextView styleName = rootView.findViewById(id);
      if (styleName == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a non-LinearLayout root with both children
      // present throws ClassCastException.
      return new RecyclerStyleItemBinding((LinearLayout) rootView, styleItemRecycler, styleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
