/*
 * Two no-argument callbacks, leftOption and rightOption, one for each side.
 */
package com.talveno.HyperactPatient.api;

/**
 * 接口跳转回调接口
 */

public interface IDialogOption {

    void leftOption();
    void rightOption();
}
