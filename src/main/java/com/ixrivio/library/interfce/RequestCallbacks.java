/*
 * Callback that receives a request's response text as one string.
 */
package com.ixrivio.library.interfce;

public interface RequestCallbacks {
    void success(String s);

}
