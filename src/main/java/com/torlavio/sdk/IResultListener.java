/*
 * Single callback through which MARSDK.onResult passes each ad result, a numeric code and a short
 * message, to the game.
 */
package com.torlavio.sdk;

/**
 * The game's listener for the results that MARSDK.onResult hands on: 100 = reward video closed
 * ("1" rewarded, "0" not), 101 = interstitial closed, 102 = native ad shown.
 */
public interface IResultListener {
    void onResult(int code, String msg);
}
