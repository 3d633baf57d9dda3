/*
 * Stand-in for donkingliang's ImageSelector picker screen (not served by any reachable registry):
 * lists the image files (jpg, jpeg, png, gif, webp) found under the device's public Pictures and
 * DCIM folders (recursively, newest first), one row each with a small thumbnail and the file name;
 * a tap returns RESULT_OK with ImageSelector.SELECT_RESULT = [that path]. Shows "没有图片" when none
 * are found; Back cancels. Picks one image (no camera, no preview).
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * onCreate builds the whole screen in code. findImages walks each folder depth first and adds
 * matches to the shared images list, which is sorted by lastModified before the list or the empty
 * label is chosen. The adapter and the click handler both index that same list by position. Rows
 * are built in code and reused, but each bind decodes its thumbnail again with a power-of-two
 * sample size and no cache. For example, 56 dp thumbnails at density 2 are 112 px, so a 1000 ×
 * 1000 photo is read at sample 8.
 */
public class ImageSelectorActivity extends Activity {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp"};

    private final List<File> images = new ArrayList<>();
    private int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thumbSize = dp(56);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(dp(16), dp(12), dp(16), dp(12));
        root.addView(title);

        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(dp(16), dp(32), dp(16), dp(32));
            root.addView(empty, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ListView list = new ListView(this);
            list.setAdapter(new ImageListAdapter());
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> result = new ArrayList<>();
                    result.add(images.get(position).getAbsolutePath());
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result));
                    finish();
                }
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
    }

    private void findImages(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findImages(file);
            } else if (isImage(file.getName())) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** Decodes the file at about thumbnail size (null if it can't be decoded). */
    private Bitmap thumbnail(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= thumbSize && options.outHeight / (sample * 2) >= thumbSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ImageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public File getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(ImageSelectorActivity.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), dp(8), dp(16), dp(8));
                ImageView thumb = new ImageView(ImageSelectorActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                TextView name = new TextView(ImageSelectorActivity.this);
                name.setPadding(dp(12), 0, 0, 0);
                row.addView(name);
            }
            File file = getItem(position);
            ((ImageView) row.getChildAt(0)).setImageBitmap(thumbnail(file));
            ((TextView) row.getChildAt(1)).setText(file.getName());
            return row;
        }
    }
}
