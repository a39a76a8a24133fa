/*
 * Carries an int message type, fixed at construction, and an optional payload of type T that stays
 * null until setData is called.
 */
package com.raltevex.qiqishop.model.entity.event;

import com.common.library.base.BaseBean;

/**
 * EventBus 消息
 */
public class StateType<T> extends BaseBean {

    private int msgType;
    private T data;

    public StateType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
