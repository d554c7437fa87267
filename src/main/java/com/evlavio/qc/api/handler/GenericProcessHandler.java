/*
 * Callback with no arguments that signals only that a process has finished, carrying no result.
 */
package com.evlavio.qc.api.handler;

public interface GenericProcessHandler {
    public void onCompleted();
}
