// Stand-in for ImagePicker (com.lzy.imagepicker, jeasonlzy), which is not served here. The shared
// picker keeps the settings the app hands it (its setters are known to the app only under minified
// names) and the images last picked; picking itself is the device's gallery (ui.ImageGridActivity).
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.l.a_2;

import java.util.ArrayList;

public class ImagePicker {
    /** Result code and extra under which ImageGridActivity returns the picked items. */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private a_2 imageLoader;
    private boolean showCamera = true;
    private boolean multiMode = true;
    private boolean crop = true;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void a(a_2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Forgets the images last picked. */
    public void a() {
        selectedImages.clear();
    }

    public void a(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Whether more than one image may be picked. */
    public void b(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void c(boolean crop) {
        this.crop = crop;
    }

    public void b(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void c(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void d(int outPutX) {
        this.outPutX = outPutX;
    }

    public void e(int outPutY) {
        this.outPutY = outPutY;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setSelectedImages(ArrayList<ImageItem> images) {
        selectedImages.clear();
        selectedImages.addAll(images);
    }
}
