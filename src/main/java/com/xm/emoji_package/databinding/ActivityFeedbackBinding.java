/*
 * Binds the activity_feedback layout, exposing the title bar include, a FrameLayout, three
 * EditText fields, a TextView and a RoundTextView. bind walks the IDs in a fixed order and stops
 * at the first absent one with a NullPointerException that names it. Otherwise it casts the root
 * to LinearLayout and fills every field. The inflate overloads only build the tree and forward it
 * to bind.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.xm.emoji_package.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final EditText idEditorDetail;

  @NonNull
  public final TextView idEditorDetailFontCount;

  @NonNull
  public final EditText mailboxEt;

  @NonNull
  public final EditText mobileEt;

  /**
   * Typed as RoundTextView, so the layout element under submit must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView submit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBaseBinding baseTitle, @NonNull FrameLayout expressContainer,
      @NonNull EditText idEditorDetail, @NonNull TextView idEditorDetailFontCount,
      @NonNull EditText mailboxEt, @NonNull EditText mobileEt, @NonNull RoundTextView submit) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.expressContainer = expressContainer;
    this.idEditorDetail = idEditorDetail;
    this.idEditorDetailFontCount = idEditorDetailFontCount;
    this.mailboxEt = mailboxEt;
    this.mobileEt = mobileEt;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned root is the layout's own top view rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For a tree missing only mobile_et, the five earlier views
    // resolve, id becomes R.id.mobile_et, and the break skips the constructor call.
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.id_editor_detail;
      EditText idEditorDetail = rootView.findViewById(id);
      if (idEditorDetail == null) {
        break missingId;
      }

      id = R.id.id_editor_detail_font_count;
      TextView idEditorDetailFontCount = rootView.findViewById(id);
      if (idEditorDetailFontCount == null) {
        break missingId;
      }

      id = R.id.mailbox_et;
      EditText mailboxEt = rootView.findViewById(id);
      if (mailboxEt == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      EditText mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.submit;
      RoundTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field of the new binding is null.
      return new ActivityFeedbackBinding((LinearLayout) rootView, binding_baseTitle,
          expressContainer, idEditorDetail, idEditorDetailFontCount, mailboxEt, mobileEt, submit);
    }
    // Runs only after a break, turning the stored ID into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
