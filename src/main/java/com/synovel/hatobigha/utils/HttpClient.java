/*
 * Sends one JSON request over HTTP and hands back the reply as a string. The whole exchange lives
 * in one call: the connection is opened, written, checked, read and disconnected there, with
 * nothing kept between calls, so callers must run it off the main thread and handle the
 * IOException for timeouts, refused connections and non-2xx codes.
 */
package com.synovel.hatobigha.utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {
    /**
     * POSTs the JSON body to the URL and returns the reply's text. A failed connection or a reply
     * other than 2xx throws.
     */
    public static String postJson(String url, JSONObject body) throws IOException {
        // openConnection only prepares the request; nothing is sent until the output stream is
        // opened.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten seconds for connecting, and ten seconds for each wait on the reply below, not
            // for the whole exchange.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            // Needed before getOutputStream, or the connection refuses to write a body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream here finishes the body before getResponseCode sends the request
            // and waits for the reply. A null body fails on toString before anything is sent.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Integer division keeps the hundreds digit: 200 and 204 give 2 and pass, while 301
            // gives 3 and 404 gives 4 and throw.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until read returns -1 at the end of the reply.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                // The bytes are decoded only once, as a whole, so a multi-byte UTF-8 character
                // split across two chunks is not broken.
                return new String(reply.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, including the thrown status error, so the connection is released
            // however the call ends.
            connection.disconnect();
        }
    }
}
