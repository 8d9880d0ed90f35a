package com.ym.qqskjj;

import java.io.IOException;

import stubserver.BackendStub;
import stubserver.BaiduStub;

/**
 * Starts the stand-in servers once per Robolectric sandbox (each has its own copy of these classes) and points the
 * app's two address settings at this sandbox's servers on every call, as another sandbox may have moved them.
 */
public final class StandIns {
    public static BackendStub backend;
    public static BaiduStub baidu;

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        if (backend == null) {
            backend = BackendStub.start(0);
            baidu = BaiduStub.start(0);
        }
        System.setProperty("app.server.url", "http://127.0.0.1:" + backend.port() + "/");
        System.setProperty("baidu.server.url", "http://127.0.0.1:" + baidu.port() + "/");
    }
}
