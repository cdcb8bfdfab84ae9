// Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui), which is not served here.
// Picking an image is the device's gallery: this activity asks the system for images and returns
// them as the app expects (result code 1004, an ArrayList<ImageItem> under "extra_result_items"),
// each copied to a file so that its path can be read.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_GALLERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Only the multi-select setting is passed on, so no camera tile or crop step follows,
        // unlike the library's own grid, whatever ImagePicker was told.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().isMultiMode());
        try {
            startActivityForResult(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY) {
            return;
        }
        ArrayList<ImageItem> images = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addImage(images, clip.getItemAt(i).getUri());
                }
            } else {
                addImage(images, data.getData());
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ImagePicker.getInstance().setSelectedImages(images);
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    private void addImage(ArrayList<ImageItem> images, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            images.add(new ImageItem(uri.getPath()));
            return;
        }
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + images.size());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            images.add(new ImageItem(file.getPath()));
        } catch (IOException e) {
            file.delete();
        }
    }
}
