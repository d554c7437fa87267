// Stand-in for Fast Android Networking (com.androidnetworking): the error passed to onError.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;

    public ANError(String message, int errorCode, String errorBody, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ANError: ").append(getMessage());
        if (errorCode != 0) sb.append(" [code ").append(errorCode).append(']');
        if (errorBody != null && !errorBody.isEmpty()) sb.append(" body: ").append(errorBody);
        if (getCause() != null) sb.append(" cause: ").append(getCause());
        return sb.toString();
    }
}
