// Stand-in for AMap search SDK com.amap.api.services.core.AMapException: the search error and its result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The service host could not be reached (the stand-ins answer with it when they hold no data). */
    public static final int CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION = 1804;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
