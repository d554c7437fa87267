// Stand-in for Fast Android Networking (com.androidnetworking): the error passed to onError.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
