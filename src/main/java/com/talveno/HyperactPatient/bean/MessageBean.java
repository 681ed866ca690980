package com.talveno.HyperactPatient.bean;

/**
 * 新通知的EventBus事件
 */
public class MessageBean {
}
