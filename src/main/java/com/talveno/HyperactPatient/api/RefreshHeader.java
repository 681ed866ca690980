package com.talveno.HyperactPatient.api;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/**
 * 下拉刷新状态集合
 */

public interface RefreshHeader extends RefreshInternal {

    /**
     * 正在松开的时候（此处为下拉模块完全出现到模块拉伸过程中的过渡动画）
     * headerHeight:头部模块完全出现的时候下拉头部模块的高度(即此时头部模块刚好出现)
     * extendHeight:拉出的头部模块总高度  headerHeight+拉伸出的高度
     */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);


    /**
     * 正在下拉--进入过渡动画
     * headerHeight:头部模块完全出现的时候下拉头部模块的高度(即此时头部模块刚好出现)
     * extendHeight:拉出的头部模块总高度  headerHeight+拉伸出的高度
     */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

}
