// Stand-in for Fast Android Networking (com.androidnetworking): request priority (no visible effect here).
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
