/*
 * Sends string parameters to the server once connectivity is confirmed. sendData asks
 * NetworkService whether the network is reachable. On success, the callback builds a Base64
 * request through buildRequestString and passes it, with the constructor's handler, to
 * NetworkService.genericrequest. When there is no network, the same handler gets onFailure
 * instead.
 */
package com.evlavio.qc.data;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.api.handler.NetworkStateHandler;
import com.evlavio.qc.service.NetworkService;

public class DataSender
{
    private static final String TAG = "DSENDER";
    private static final int RESULT_CODE = 9012;
    /**
     * Shared state: each successful callback sets this to "inet" just before buildRequestString
     * reads it as the first segment.
     */
    private String connType = "inet";
    private Context context;
    private NetworkResponseHandler handler;

    public DataSender(Context context, NetworkResponseHandler handler)
    {
        this.context = context;
        this.handler = handler;
    }

    public void sendData(final String... parameters)
    {
        // The callback builds the request from this call's own values, so a second call cannot
        // change them.
        NetworkService.isNetworkAvailable(this.context, new NetworkStateHandler() {
            @Override
            public void onResult(boolean result)
            {
                if(result)
                {
                    connType = "inet";
                    String data = buildRequestString(false, parameters);
                    Log.d(TAG, "Placing call through internet");
                    Log.d(TAG, data);
                    new NetworkService().genericrequest(data, handler);
                }
                else
                {
                    // Exceptions from the toast or the handler are printed here so they do not
                    // escape the network callback.
                    try {
                    ToastUtils.showShort("Internet not available");
                        handler.onFailure();
                    }catch (Exception ex){ex.printStackTrace();}
                }
            }
        });
    }

    /**
     * Every value, connType first, is followed by "✪". For example, connType "inet" with
     * parameters "a" and "b" gives "inet✪a✪b✪". The bytes use the platform default charset, and
     * Base64.DEFAULT inserts line breaks into long output. A true addCode adds a fixed prefix and
     * a space, but sendData always passes false.
     */
    private String buildRequestString(boolean addCode, String[] parameters)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.connType);
        builder.append("✪");
        for(String parm : parameters)
        {
            builder.append(parm);
            builder.append("✪");
        }
        String data = builder.toString().replaceAll("✪ $", "");
        data = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
        if(addCode) return "6L7RC " + data;
        else return data;
    }
}
