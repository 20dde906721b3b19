// Stand-in for the NativeX SDK's ad events (an ad service that cannot be had here).
package com.nativex.monetization.enums;

public enum AdEvent {
    ALREADY_FETCHED,
    ALREADY_SHOWN,
    BEFORE_DISPLAY,
    DISMISSED,
    DISPLAYED,
    DOWNLOADING,
    ERROR,
    EXPIRED,
    FETCHED,
    NO_AD,
    USER_NAVIGATES_OUT_OF_APP,
    IMPRESSION_CONFIRMED,
    AD_CONVERTED,
    VIDEO_COMPLETED
}
