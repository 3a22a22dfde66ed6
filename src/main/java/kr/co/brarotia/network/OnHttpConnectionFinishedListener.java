/*
 * Request outcome callbacks; HttpNetwork passes null to onFail.
 */
package kr.co.brarotia.network;

public interface OnHttpConnectionFinishedListener {
    void onSuccess(String response);
    void onFail(String response);
}
