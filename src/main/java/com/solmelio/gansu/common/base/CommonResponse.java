package com.solmelio.gansu.common.base;

/**
 * Base of every response: the server's success flag and, when it is false, its message.
 */
public class CommonResponse {
    public boolean _success;
    public String message;

    public void set_success(boolean success) {
        _success = success;
    }
}
