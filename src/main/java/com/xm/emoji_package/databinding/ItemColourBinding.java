/*
 * Binds the colour item layout, whose root is a RoundLinearLayout that is also its only bound
 * view. bind does no id lookups: it checks the view for null and uses it as both the root and the
 * itemColour field.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.xm.emoji_package.R;

public final class ItemColourBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is the view exposed under this
   * name.
   */
  @NonNull
  public final RoundLinearLayout itemColour;

  private ItemColourBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout itemColour) {
    this.rootView = rootView;
    this.itemColour = itemColour;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so root is the RoundLinearLayout itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColourBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what makes a null argument fail at
    // once with a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed; a root of any other type throws ClassCastException here.
    RoundLinearLayout itemColour = (RoundLinearLayout) rootView;

    return new ItemColourBinding((RoundLinearLayout) rootView, itemColour);
  }
}
