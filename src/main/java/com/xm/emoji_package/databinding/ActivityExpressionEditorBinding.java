/*
 * Gives typed access to the views of the activity_expression_editor layout: a title bar include,
 * an EditText, an ImageView, a RelativeLayout, a RecyclerView, a StickerView and four FontTextView
 * instances. inflate produces the tree and delegates to bind. bind fetches each view by ID in
 * declaration order and constructs the binding only when all ten are present. Callers use the
 * public final fields directly, and getRoot returns the top LinearLayout.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiaopo.flying.sticker.StickerView;
import com.xm.emoji_package.R;
import com.xm.emoji_package.utlis.FontTextView;

public final class ActivityExpressionEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layoutSize;

  @NonNull
  public final RecyclerView myRcy;

  @NonNull
  public final StickerView stickerView;

  /**
   * The four font views are separate fields with no array, so code that treats them as a set must
   * list all four. bind checks them in order from tvFont1 to tvFont4.
   */
  @NonNull
  public final FontTextView tvFont1;

  @NonNull
  public final FontTextView tvFont2;

  @NonNull
  public final FontTextView tvFont3;

  @NonNull
  public final FontTextView tvFont4;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityExpressionEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBaseBinding baseTitle, @NonNull EditText etContent, @NonNull ImageView img,
      @NonNull RelativeLayout layoutSize, @NonNull RecyclerView myRcy,
      @NonNull StickerView stickerView, @NonNull FontTextView tvFont1,
      @NonNull FontTextView tvFont2, @NonNull FontTextView tvFont3,
      @NonNull FontTextView tvFont4) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.etContent = etContent;
    this.img = img;
    this.layoutSize = layoutSize;
    this.myRcy = myRcy;
    this.stickerView = stickerView;
    this.tvFont1 = tvFont1;
    this.tvFont2 = tvFont2;
    this.tvFont3 = tvFont3;
    this.tvFont4 = tvFont4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: the root gets no parent layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added manually below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_expression_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressionEditorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById so that after a break it names the missing view.
    // If et_content is absent, bind stops there and tv_font1 through tv_font4 are never looked up.
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_size;
      RelativeLayout layoutSize = rootView.findViewById(id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.myRcy;
      RecyclerView myRcy = rootView.findViewById(id);
      if (myRcy == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      // The generic return of findViewById is typed as StickerView here, so a view with this ID of
      // another class would fail with ClassCastException at this assignment.
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tv_font1;
      FontTextView tvFont1 = rootView.findViewById(id);
      if (tvFont1 == null) {
        break missingId;
      }

      id = R.id.tv_font2;
      FontTextView tvFont2 = rootView.findViewById(id);
      if (tvFont2 == null) {
        break missingId;
      }

      id = R.id.tv_font3;
      FontTextView tvFont3 = rootView.findViewById(id);
      if (tvFont3 == null) {
        break missingId;
      }

      id = R.id.tv_font4;
      FontTextView tvFont4 = rootView.findViewById(id);
      if (tvFont4 == null) {
        break missingId;
      }

      return new ActivityExpressionEditorBinding((LinearLayout) rootView, binding_baseTitle,
          etContent, img, layoutSize, myRcy, stickerView, tvFont1, tvFont2, tvFont3, tvFont4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
