/*
 * Stand-in for donkingliang's ImageSelector (com.donkingliang.imageselector; not served by any
 * reachable registry): builds the Intent for ImageSelectorActivity and starts it for a result; the
 * picker answers RESULT_OK with a String ArrayList extra SELECT_RESULT holding the chosen path.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** Result extra: ArrayList<String> of the chosen image paths. */
    public static final String SELECT_RESULT = "select_result";
    public static final String KEY_USE_CAMERA = "use_camera";
    public static final String KEY_SINGLE = "single";
    public static final String KEY_CAN_PREVIEW = "can_preview";

    private ImageSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean useCamera = true;
        private boolean single;
        private boolean canPreview = true;

        private Builder() {
        }

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtra(KEY_USE_CAMERA, useCamera);
            intent.putExtra(KEY_SINGLE, single);
            intent.putExtra(KEY_CAN_PREVIEW, canPreview);
            return intent;
        }
    }
}
