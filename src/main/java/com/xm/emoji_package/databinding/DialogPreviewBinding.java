/*
 * Gives typed access to the seven required children of the preview dialog layout under a
 * LinearLayout root. The inflate overloads build the tree from R.layout.dialog_preview and hand it
 * to bind. bind looks up the close text, the image, four LinearLayout rows and the RoundTextView
 * save button in a fixed order. It returns a binding only when all seven are found, else it throws
 * naming the first id missing.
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

import com.flyco.roundview.RoundTextView;
import com.xm.emoji_package.R;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout moments;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final LinearLayout spaceQq;

  @NonNull
  public final LinearLayout wechat;

  /**
   * Private, so instances exist only through bind, which has already proved each argument
   * non-null.
   */
  private DialogPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ImageView img, @NonNull LinearLayout moments, @NonNull LinearLayout qq,
      @NonNull RoundTextView save, @NonNull LinearLayout spaceQq, @NonNull LinearLayout wechat) {
    this.rootView = rootView;
    this.close = close;
    this.img = img;
    this.moments = moments;
    this.qq = qq;
    this.save = save;
    this.spaceQq = spaceQq;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually so bind receives the layout root even when a parent
    // is given; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the root and its descendants, so these ids need not be direct children of
      // the root.
      id = R.id.close;
      TextView close = (TextView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.moments;
      LinearLayout moments = (LinearLayout) rootView.findViewById(id);
      if (moments == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = (LinearLayout) rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.save;
      // A view with the save id that is not a RoundTextView makes this cast throw
      // ClassCastException instead of reaching the missing-view path.
      RoundTextView save = (RoundTextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.space_qq;
      LinearLayout spaceQq = (LinearLayout) rootView.findViewById(id);
      if (spaceQq == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechat = (LinearLayout) rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // The root cast requires the passed view to be the LinearLayout at the top of this layout.
      return new DialogPreviewBinding((LinearLayout) rootView, close, img, moments, qq, save,
          spaceQq, wechat);
    }
    // Example: if close, img, moments and qq are found but save is not, id holds R.id.save and the
    // message ends with its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
