/*
 * Callback that receives an asynchronous task's outputs as one untyped Object array.
 */
package com.evlavio.qc.api.response;

public interface AsyncResponse {
    void processFinish(Object[] output);
}
