/*
 * Form-encodes every entry of params as UTF-8 key=value pairs joined by '&', posts that body to
 * url, and reads the whole response back as one UTF-8 string. Any IOException, whether from
 * connecting, writing or reading, prints its stack trace and ends the call with an empty string.
 */
package com.ixrivio.library.http_converter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts form fields to a web service method and returns the response body.
 */
public class Http_converter {

    /**
     * A failed request gives "", which the callers' JSON parsing rejects like any bad answer.
     */
    public String serverData(String url, HashMap<String, String> params) {
        try {
            StringBuilder body = new StringBuilder();
            // HashMap iteration order is unspecified, so the fields can appear in the body in any
            // order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // URLEncoder.encode throws on null, so a null value is sent as an empty field such
                // as "key=".
                String value = entry.getValue() == null ? "" : entry.getValue();
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // setDoOutput has to be set before getOutputStream, or the connection won't accept a
            // request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            // getInputStream throws for an HTTP error status such as 404 or 500, so those answers
            // also reach the catch and return "".
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 only at end of stream, and each pass copies just the n bytes
                // read, so a short last chunk adds no leftover buffer bytes.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, n);
                }
            }
            return response.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
