/*
 * Fluent builder that gathers a maximum count and a preselected image list. It then opens
 * ImageSelectorActivity with both packed in a Bundle under the PARAM_KEY_ constants. Get one from
 * create(), chain maxCount and withSelected, and call select last.
 */
package com.mi.global.pocobbs.utils;

import android.os.Bundle;

import com.mi.global.pocobbs.model.ImageModel;
import com.mi.global.pocobbs.ui.base.BaseActivity;
import com.mi.global.pocobbs.ui.imageselector.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageSelector {

    /**
     * 1 MiB, that is 1,048,576 bytes.
     */
    public static final long IMG_MAX_SIZE = 1024 * 1024L;

    public static final String PARAM_KEY_MAX_COUNT = "maxCount";
    public static final String PARAM_KEY_SELECTED_LIST = "selectedList";

    private int maxCount = 9;
    private final ArrayList<ImageModel> selectedList = new ArrayList<>();

    private ImageSelector() {
    }

    public void select(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_KEY_MAX_COUNT, maxCount);
        bundle.putParcelableArrayList(PARAM_KEY_SELECTED_LIST, selectedList);
        ImageSelectorActivity.open(activity, bundle, true);
    }

    public ImageSelector withSelected(List<ImageModel> selected) {
        // A null or empty list leaves any earlier selection in place rather than clearing it.
        if (selected != null && !selected.isEmpty()) {
            selectedList.clear();
            selectedList.addAll(selected);
        }
        return this;
    }

    public static ImageSelector create() {
        return new ImageSelector();
    }

    public ImageSelector maxCount(int max) {
        // Values outside 1 to 9 are ignored, keeping the previous count (9 by default).
        if (max >= 1 && max <= 9) {
            this.maxCount = max;
        }
        return this;
    }

}
