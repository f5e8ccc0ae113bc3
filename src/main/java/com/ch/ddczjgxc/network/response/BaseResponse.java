/*
 * Generic envelope for one server answer: an int status code, a message and a payload of type T.
 * Each has a plain getter and setter, and nothing here checks the code or ties it to data.
 */
package com.ch.ddczjgxc.network.response;

/**
 * 服务器返回的统一结构，code 为 0 表示成功
 *
 * @param <T> data 的类型
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
