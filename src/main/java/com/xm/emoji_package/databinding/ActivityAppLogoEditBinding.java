/*
 * Looks up the seven views of the logo edit layout once and keeps them in final fields. Either
 * inflate builds the layout and passes its root to bind. bind checks each id in a fixed order and
 * wraps the included title in TitleBarBaseBinding. It then returns a filled binding or throws
 * NullPointerException naming the first absent view.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

/**
 * Holds the views of activity_app_logo_edit: the icon slot (add button or chosen logo), the target
 * app, the new name and the save button.
 */
public final class ActivityAppLogoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addLogoImg;

  @NonNull
  public final TextView addLogoTv;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText logoNameEdit;

  @NonNull
  public final TextView logoSave;

  @NonNull
  public final TextView newAppName;

  /**
   * Private, so bind is the only way to build one, and every field is therefore a view that was
   * actually found.
   */
  private ActivityAppLogoEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addLogoImg, @NonNull TextView addLogoTv,
      @NonNull TitleBarBaseBinding baseTitle, @NonNull ImageView logoImage,
      @NonNull EditText logoNameEdit, @NonNull TextView logoSave, @NonNull TextView newAppName) {
    this.rootView = rootView;
    this.addLogoImg = addLogoImg;
    this.addLogoTv = addLogoTv;
    this.baseTitle = baseTitle;
    this.logoImage = logoImage;
    this.logoNameEdit = logoNameEdit;
    this.logoSave = logoSave;
    this.newAppName = newAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLogoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached; adding it to a window or
    // parent is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLogoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_app_logo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLogoEditBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break reports that view's resource name.
    missingId: {
      // Lookups run in field order. The first id that finds nothing ends the block, so only that
      // view is reported even when later ones are missing too.
      id = R.id.add_logo_img;
      ImageView addLogoImg = rootView.findViewById(id);
      if (addLogoImg == null) {
        break missingId;
      }

      id = R.id.add_logo_tv;
      TextView addLogoTv = rootView.findViewById(id);
      if (addLogoTv == null) {
        break missingId;
      }

      id = R.id.base_title;
      // The title is fetched as a plain View because it is an included layout; its root is then
      // handed to TitleBarBaseBinding.bind to get a binding of its own.
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.logo_image;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logo_name_edit;
      // findViewById is generic, so its result is cast to the declared type without a check; a
      // view of another type under this id throws ClassCastException at this assignment.
      EditText logoNameEdit = rootView.findViewById(id);
      if (logoNameEdit == null) {
        break missingId;
      }

      id = R.id.logo_save;
      TextView logoSave = rootView.findViewById(id);
      if (logoSave == null) {
        break missingId;
      }

      id = R.id.new_app_name;
      TextView newAppName = rootView.findViewById(id);
      if (newAppName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Several arguments share a type, so a wrong order would
      // still compile.
      return new ActivityAppLogoEditBinding((LinearLayout) rootView, addLogoImg, addLogoTv,
          binding_baseTitle, logoImage, logoNameEdit, logoSave, newAppName);
    }
    // getResourceName gives package:type/entry, so a missing logo_save is reported as
    // com.xm.emoji_package:id/logo_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
