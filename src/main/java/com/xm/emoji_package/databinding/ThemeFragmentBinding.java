/*
 * Gives typed access to the theme_fragment layout: a LinearLayout root with a RoundTextView and a
 * RecyclerView. inflate produces the tree and bind finds both views by ID. If either is missing,
 * bind throws a NullPointerException with the resource name of the first one, so a returned
 * binding never holds a null field.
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

import com.flyco.roundview.RoundTextView;
import com.xm.emoji_package.R;

public final class ThemeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView customAppLogo;

  @NonNull
  public final RecyclerView styleRecycler;

  private ThemeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView customAppLogo, @NonNull RecyclerView styleRecycler) {
    this.rootView = rootView;
    this.customAppLogo = customAppLogo;
    this.styleRecycler = styleRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below keeps the two steps apart. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.theme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // custom_app_logo is checked before style_recycler, and that order decides which ID the
      // error reports when both are absent.
      id = R.id.custom_app_logo;
      RoundTextView customAppLogo = rootView.findViewById(id);
      if (customAppLogo == null) {
        break missingId;
      }

      id = R.id.style_recycler;
      RecyclerView styleRecycler = rootView.findViewById(id);
      if (styleRecycler == null) {
        break missingId;
      }

      return new ThemeFragmentBinding((LinearLayout) rootView, customAppLogo, styleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
