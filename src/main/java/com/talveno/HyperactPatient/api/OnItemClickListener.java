/*
 * Receives the clicked View together with its position in the list.
 */
package com.talveno.HyperactPatient.api;

import android.view.View;

/**
 * item点击事件
 */

public interface OnItemClickListener {

    void onItemClick(View view, int position);

}
