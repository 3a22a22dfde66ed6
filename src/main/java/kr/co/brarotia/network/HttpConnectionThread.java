/*
 * Sends the JSON text in params[1] by POST to the url in params[0] on AsyncTask's background
 * thread, then passes the response body, or null, to HttpNetwork.responseData on the UI thread.
 * HttpNetwork must therefore accept null, which covers both a non-200 status and any exception.
 */
package kr.co.brarotia.network;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts data to a url off the UI thread and hands the answer body to HttpNetwork.responseData,
 * or null on any failure, so the caller always hears back.
 */
public class HttpConnectionThread extends AsyncTask<String, Void, String> {
    private final HttpNetwork httpNetwork;

    public HttpConnectionThread(HttpNetwork httpNetwork) {
        this.httpNetwork = httpNetwork;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Connecting and reading each give up after 5000 ms, and the exception that follows
            // becomes a null result.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            // Without output enabled, getOutputStream below would throw and every request would
            // end as null.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params[1].getBytes("UTF-8"));
            }
            // Any status other than 200 ends here with null, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The loop copies 4096-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            // This runs after either return, so the connection is released on success and on
            // failure.
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String response) {
        httpNetwork.responseData(response);
    }
}
