/*
 * Callback that receives a single boolean result and nothing else.
 */
package com.evlavio.qc.api.handler;

public interface NetworkStateHandler {
    public void onResult(boolean result);
}
