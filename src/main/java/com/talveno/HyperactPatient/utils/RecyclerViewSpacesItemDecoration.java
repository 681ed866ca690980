/*
 * Item decoration that reads bottom and right offsets by key from a map of pixel values.
 */
package com.talveno.HyperactPatient.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 列表间距, 键为 bottom_decoration / right_decoration, 值为像素
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same offsets apply to every item, the last one included.
        outRect.bottom = space("bottom_decoration");
        outRect.right = space("right_decoration");
    }

    /**
     * Missing keys give 0; checking for null first avoids a NullPointerException when the Integer
     * is unboxed.
     */
    private int space(String key) {
        Integer space = spaces.get(key);
        return space == null ? 0 : space;
    }
}
