/*
 * Tells the caller whether an ad was shown or failed. Init also reports onSuccess.
 */
package com.evvario.ad.sdk;

public interface AdCallBack {
    void showAdFail();

    void onSuccess();
}
