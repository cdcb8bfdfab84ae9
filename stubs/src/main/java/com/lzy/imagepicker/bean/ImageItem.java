// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean), which is not served here: one
// picked image, by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
