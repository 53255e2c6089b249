/*
 * Blocking HTTP helpers built on HttpURLConnection. post writes a body and reads the reply only on
 * status 200. getRequest reads any reply that can be read. Both close their readers in finally
 * blocks and report failure through their return value rather than by throwing. They must run off
 * the main thread, as RealCallChain does through the executor.
 */
package com.dravetra.tantan.network;

import android.util.Log;

import com.dravetra.tantan.TanTan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class HttpConnect {
    /**
     * Returns null unless the status is 200. On 200 it returns the UTF-8 body with "\r\n" after
     * every line, including the last. Timeouts are 10 seconds each.
     */
    public String post(String urls, String params) {
        URL url = null;
        HttpURLConnection httpUrlConn = null;
        OutputStream ops = null;
        InputStream ins = null;
        BufferedReader read = null;
        String rs = null;
        try {
            url = new URL(urls);
            httpUrlConn = (HttpURLConnection) url.openConnection();
            httpUrlConn.setRequestMethod("POST");
            httpUrlConn.setConnectTimeout(10000);
            httpUrlConn.setReadTimeout(10000);
            httpUrlConn.setDoOutput(true);
            httpUrlConn.setDoInput(true);
            httpUrlConn.setRequestProperty("connection", "keep-alive");
            httpUrlConn.setRequestProperty("Charsert", "UTF-8");

            // 得到输出流对象
            ops = httpUrlConn.getOutputStream();
            // 将参数输出到连接
            if (params != null && params.length() > 0)
                ops.write(params.getBytes());

            // 判断请求码
            if (httpUrlConn.getResponseCode() == 200) {
                // 获取返回的数据
                ins = httpUrlConn.getInputStream();

                read = new BufferedReader(new InputStreamReader(ins, "UTF-8"));
                String line;
                StringBuffer bs = new StringBuffer();
                while ((line = read.readLine()) != null) {
                    bs.append(line).append("\r\n");
                }
                rs = bs.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Streams close in reverse order of opening. A failed close is printed and does not
            // stop disconnect().
            try {
                if (read != null) {
                    read.close();
                }
                if (ins != null) {
                    ins.close();
                }
                if (ops != null) {
                    ops.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (httpUrlConn != null) {
                httpUrlConn.disconnect();
            }
        }
        return rs;
    }

    /**
     * Returns the body with line breaks removed. Any exception, including a non-2xx status thrown
     * by getInputStream, leaves the buffer empty, so callers see "" on failure. Connect and read
     * timeouts are 5 seconds each.
     */
    public String getRequest(String url) {
        if (TanTan.logEnable)
            Log.v("acme_TanTan", URLDecoder.decode(url));
        StringBuffer sb = new StringBuffer();
        HttpURLConnection conn = null;
        BufferedReader br = null;
        try {
            URL url1 = new URL(url);
            conn = (HttpURLConnection) url1.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setDoOutput(false);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Charsert", "UTF-8");
            InputStream is = conn.getInputStream();
            br = new BufferedReader(new InputStreamReader(is));
            String str = null;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
        } catch (Exception e) {
        } finally {
            // Only the reader is closed. The connection is not disconnected here.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
