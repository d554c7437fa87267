package com.evlavio.qc.util;

public interface SMSSentHandler {
    void onSuccess();
    void onFailure(String reason);
}
