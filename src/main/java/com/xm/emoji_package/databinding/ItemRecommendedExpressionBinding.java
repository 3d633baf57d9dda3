/*
 * Binds the recommended expression item layout, rooted in a RelativeLayout, to typed fields for
 * two RoundImageViews, a TextView and an ImageView. The inflate overloads build the tree from
 * R.layout.item_recommended_expression and hand it to bind. bind checks each child by id in a
 * fixed order and either returns a complete binding or throws for the first id not found.
 */
package com.xm.emoji_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.emoji_package.R;

import org.raphets.roundimageview.RoundImageView;

public final class ItemRecommendedExpressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fixes this field's type to RoundImageView; a plain ImageView under bg_img would fail the
   * cast in bind.
   */
  @NonNull
  public final RoundImageView bgImg;

  @NonNull
  public final TextView expressionName;

  @NonNull
  public final RoundImageView imgItem;

  @NonNull
  public final ImageView select;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private ItemRecommendedExpressionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView bgImg, @NonNull TextView expressionName,
      @NonNull RoundImageView imgItem, @NonNull ImageView select) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.expressionName = expressionName;
    this.imgItem = imgItem;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps root as this layout's RelativeLayout rather than the parent,
    // while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_recommended_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedExpressionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches all descendants, so views need only exist somewhere under rootView.
      id = R.id.bg_img;
      RoundImageView bgImg = (RoundImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.expression_name;
      TextView expressionName = (TextView) rootView.findViewById(id);
      if (expressionName == null) {
        break missingId;
      }

      // imgItem keeps its camel-case resource name, unlike bg_img and expression_name above; the
      // constant must match the layout exactly.
      id = R.id.imgItem;
      RoundImageView imgItem = (RoundImageView) rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = (ImageView) rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The root cast requires the passed view to be the RelativeLayout at the top of this layout.
      return new ItemRecommendedExpressionBinding((RelativeLayout) rootView, bgImg, expressionName,
          imgItem, select);
    }
    // Example: if bg_img and expression_name resolve but imgItem does not, id holds R.id.imgItem
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
