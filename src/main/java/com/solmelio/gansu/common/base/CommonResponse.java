/*
 * Base result for every decoded reply: a success flag and a message.
 */
package com.solmelio.gansu.common.base;

public class CommonResponse {
    public boolean _success;
    public String message;

    public void set_success(boolean success) {
        _success = success;
    }
}
