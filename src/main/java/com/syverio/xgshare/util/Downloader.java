/*
 * Downloads a URL to a local file on one background thread and reports the result on the main
 * thread. download checks its arguments and queues _download. _download streams the HTTP body into
 * a sibling ".temp" file and renames it onto the target only after the whole body is written, so a
 * broken transfer never leaves a partial file under the target name. Every listener call is posted
 * through mHandler.
 */
package com.syverio.xgshare.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 简单下载器，不支持断点续传
 */
public final class Downloader {

    /**
     * 读超时、连接超时
     */
    private static final int READ_TIME_OUT = 600000;
    /**
     * 30 seconds to connect; the read timeout above is 600000 ms, ten minutes of waiting for data.
     */
    private static final int CONNECT_TIME_OUT = 30000;
    /**
     * 10240-byte copy buffer.
     */
    private static final int BUFFER_SIZE = 1024 * 10;

    /**
     * A single worker thread, so queued downloads run one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService threadPool = Executors.newSingleThreadScheduledExecutor();

    /**
     * Posts listener callbacks onto the main looper.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface DownloadListener {
        void onDownloadSuccess(String url, String filePath);

        void onDownloadFailed(String url, String msg);
    }

    public static void download(String url, String filePath, DownloadListener dl) {
        // An empty url or path returns silently without calling the listener.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            return;
        }
        threadPool.execute(() -> Downloader._download(url, filePath, dl));
    }

    private static void _download(String url, String filePath, DownloadListener dl) {
        LogUtils.i(String.format("Begin to download share file to %s from %s", filePath, url));

        File targetFile = new File(filePath);
        File tempFile = new File(filePath + ".temp");
        // Removes a leftover temp file from an earlier attempt. A failed delete is only logged,
        // since the stream below opens the file in overwrite mode anyway.
        if (tempFile.exists()) {
            boolean result = tempFile.delete();
            if (!result) {
                LogUtils.i("Fail to delete file: " + tempFile.getName());
            }
        }
        // A path with no parent makes requireNonNull throw, and the catch below turns that into
        // onDownloadFailed.
        if (!Objects.requireNonNull(targetFile.getParentFile()).exists()) {
            targetFile.getParentFile().mkdirs();
        }
        HttpURLConnection con = null;
        FileOutputStream fos = null;

        try {
            URL urlObj = new URL(url);
            con = (HttpURLConnection) urlObj.openConnection();

            con.setDoInput(true);
            con.setConnectTimeout(CONNECT_TIME_OUT);
            con.setReadTimeout(READ_TIME_OUT);
            con.setRequestProperty("Connection", "close");
            con.connect();

            int remoteResponseCode = con.getResponseCode();

            // Any status other than 200, for example 206 or 404, is reported as a failure with the
            // code in the message.
            if (remoteResponseCode != HttpURLConnection.HTTP_OK) {
                if (dl != null) {
                    mHandler.post(() -> dl.onDownloadFailed(url, "Http response code: " + remoteResponseCode));
                }
                return;
            }

            fos = new FileOutputStream(tempFile, false);
            InputStream input = con.getInputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int read = input.read(buffer);
            while (read != -1) {
                fos.write(buffer, 0, read);
                read = input.read(buffer);
            }
            fos.flush();
            input.close();

            // Clears an existing target before the rename. A failed delete is only logged, and the
            // rename result decides the outcome.
            if (targetFile.exists()) {
                boolean result = targetFile.delete();
                if (!result) {
                    LogUtils.i("Fail to delete file: " + targetFile.getName());
                }
            }
            boolean result = tempFile.renameTo(targetFile);
            if (!result) {
                LogUtils.i("Fail to rename file: " + tempFile.getName());
                if (dl != null) {
                    mHandler.post(() -> dl.onDownloadFailed(url, "Fail to rename file: " + tempFile.getName()));
                }
                return;
            }

            if (dl != null) {
                mHandler.post(() -> dl.onDownloadSuccess(url, filePath));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (dl != null) {
                mHandler.post(() -> dl.onDownloadFailed(url, e.getMessage()));
            }
        } finally {
            // Runs on every path, including the early returns above.
            if (con != null) {
                con.disconnect();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
