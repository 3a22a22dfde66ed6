/*
 * Sends a URL and payload through a new HttpConnectionThread per call and reports the result to a
 * listener through responseData. Only one listener is stored, so a later sendData replaces the one
 * an earlier request reports to.
 */
package kr.co.brarotia.network;

public class HttpNetwork {
    private static HttpNetwork httpNetwork;
    private HttpConnectionThread connectionThread;
    private OnHttpConnectionFinishedListener networkCallback;

    private HttpNetwork() { // private constructor
    }

    public static HttpNetwork getInstance() {
        if(httpNetwork == null) {
            httpNetwork = new HttpNetwork();
        }

        return httpNetwork;
    }


    public void sendData(String url, String data, OnHttpConnectionFinishedListener networkCallback) { // data set interface
        this.networkCallback = networkCallback;

        connectionThread = new HttpConnectionThread(this);
        connectionThread.execute(url, data);
    }

    public void responseData(String response) {
        if(response == null) {
            // A null response means failure, so onFail always gets null.
            networkCallback.onFail(response);
        }
        else {
            networkCallback.onSuccess(response);
        }
        connectionThread = null;
    }
}
