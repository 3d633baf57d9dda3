/*
 * Gives typed access to the three TextViews in the privacy_policy_dialog layout, whose root must
 * be a LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child by ID and only then builds the immutable binding.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsService;

  @NonNull
  public final TextView tvCacel;

  @NonNull
  public final TextView tvSure;

  private PrivacyPolicyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView termsService, @NonNull TextView tvCacel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.termsService = termsService;
    this.tvCacel = tvCacel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from its layout_ attributes
    // without adding it. The view is added below only on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order terms_service, tv_cacel, tv_sure. When one is null, the break
    // leaves id set to that view's ID, so the error names the first missing view.
    missingId: {
      id = R.id.terms_service;
      TextView termsService = rootView.findViewById(id);
      if (termsService == null) {
        break missingId;
      }

      id = R.id.tv_cacel;
      TextView tvCacel = rootView.findViewById(id);
      if (tvCacel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new PrivacyPolicyDialogBinding((LinearLayout) rootView, termsService, tvCacel,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
