/*
 * Plain AppCompatImageView subclass that adds no behavior and only forwards the XML inflation
 * constructor.
 */
package com.talveno.HyperactPatient.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
