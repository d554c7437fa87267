package com.evlavio.qc.ui.listener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.evlavio.qc.util.SMSSentHandler;

public class SmsSentReceiver extends BroadcastReceiver{
    public static SMSSentHandler handler;

    @Override
    public void onReceive(Context arg0, Intent arg1) {
        switch (getResultCode())
        {
            case Activity.RESULT_OK:
                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                if(handler != null)
                    handler.onFailure("generic failure");
                break;
            case SmsManager.RESULT_ERROR_NO_SERVICE:
                if(handler != null)
                    handler.onFailure("no service");
                break;
            case SmsManager.RESULT_ERROR_NULL_PDU:
                if(handler != null)
                    handler.onFailure("error null pdu");
                break;
            case SmsManager.RESULT_ERROR_RADIO_OFF:
                if(handler != null)
                    handler.onFailure("radio off");
                break;
        }
    }
}
