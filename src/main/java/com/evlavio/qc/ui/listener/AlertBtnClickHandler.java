package com.evlavio.qc.ui.listener;

public interface AlertBtnClickHandler {
    void onBtnClicked();
}
