/*
 * App-wide string values, public static but not final.
 */
package com.evlavio.qc.constant;

public class APP_CONSTANT {
    public static String APP_NAME = "ORL QC";
    public static String VIDEO_URL = "VIDEO_URL";
}
