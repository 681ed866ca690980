// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageItem): a picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
