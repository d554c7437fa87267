package com.evlavio.qc.ui.listener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlavio.qc.util.SMSSentHandler;

public class SmsDeliveredReceiver extends BroadcastReceiver {

    public static SMSSentHandler handler;

    public void onReceive(Context arg0, Intent arg1) {
        switch (getResultCode())
        {
            case Activity.RESULT_OK:
                if(handler != null)
                    handler.onSuccess();
                break;
            case Activity.RESULT_CANCELED:
                if(handler != null)
                    handler.onFailure("cancelled");
                break;
        }
    }
}
