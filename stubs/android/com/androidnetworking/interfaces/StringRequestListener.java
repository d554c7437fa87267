// Stand-in for Fast Android Networking (com.androidnetworking): callback for a String response.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
