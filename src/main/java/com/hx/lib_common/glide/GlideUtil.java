/*
 * Wraps Glide into three static helpers that each start an asynchronous image request into an
 * ImageView. loadImage and loadPlaceImage apply the same default picture while loading and on
 * error. loadIntoUseFitWidth instead resizes the view once the image is ready, so its height
 * follows the image aspect ratio at the view's current width.
 */
package com.hx.lib_common.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hx.lib_common.R;

public class GlideUtil {

    /**
     * Fails fast on a null view; a null imgUrl shows the fallback picture, and centerCrop fills
     * the view while cropping overflow.
     */
    public static void loadImage(Context context, String imgUrl, ImageView imageView) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

        RequestOptions options = new RequestOptions()
                // 默认图片设置
                .placeholder(R.mipmap.default_picture_product)
                .fallback(R.mipmap.default_picture_product)
                .error(R.mipmap.default_picture_product)
                .centerCrop();

        // dontAnimate shows the result at once, with no transition from the placeholder.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .dontAnimate();

        requestBuilder.into(imageView);
    }


    /**
     * Caches both source and transformed data; no placeholder or error picture is set here.
     */
    public static void loadIntoUseFitWidth(Context context, String imgUrl, final ImageView imageView) {

        RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(imgUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its default handling for a failed
                        // load.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to the bounds, which keeps proportions
                        // only because the height below is set to match the aspect ratio.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Example: width 1080, no padding, image 540x300 gives scale 2.0 and
                        // height 600. If the view has not been laid out, getWidth is 0, so the
                        // height becomes just the vertical padding.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / drawable.getIntrinsicWidth();
                        int vh = Math.round(drawable.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        // Returning false still lets Glide set the drawable into the view.
                        return false;
                    }
                }).apply(options).into(imageView);

    }

    /**
     * Accepts any model Glide can load, such as a String, Uri, File or resource id; with no
     * fallback set, a null model shows the error picture.
     */
    public static void loadPlaceImage(Context context, Object obj, ImageView imageView) {

        RequestOptions options = RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                // 默认图片设置
                .placeholder(R.mipmap.default_picture_product)
                .error(R.mipmap.default_picture_product);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(obj)
                .apply(options)
                .dontAnimate();

        requestBuilder.into(imageView);
    }

}
