/*
 * Binds the recycler_appinfo_item layout: a LinearLayout root holding an image and a text view,
 * reached through typed final fields. inflate builds the tree and delegates to bind. bind finds
 * the two children by ID and throws a NullPointerException naming the first one it cannot find.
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

import com.xm.emoji_package.R;

public final class RecyclerAppinfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appInfoLayout;

  @NonNull
  public final ImageView appLogoImg;

  @NonNull
  public final TextView appNameTv;

  private RecyclerAppinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appInfoLayout, @NonNull ImageView appLogoImg,
      @NonNull TextView appNameTv) {
    this.rootView = rootView;
    this.appInfoLayout = appInfoLayout;
    this.appLogoImg = appLogoImg;
    this.appNameTv = appNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAppinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAppinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_appinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAppinfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException. No ID is searched for this view because it is the root.
      LinearLayout appInfoLayout = (LinearLayout) rootView;

      id = R.id.app_logo_img;
      ImageView appLogoImg = rootView.findViewById(id);
      if (appLogoImg == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      return new RecyclerAppinfoItemBinding((LinearLayout) rootView, appInfoLayout, appLogoImg,
          appNameTv);
    }
    // id is the ID of the first null lookup. app_logo_img is checked before app_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
