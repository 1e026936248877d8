package com.alralio.explore;

import java.nio.file.Path;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric from a command line (no test report):
 *   mvn -q test-compile exec:exec@launch
 * It starts the content server's stand-in (stubs/server) on a free local port and points the app at
 * it; Robolectric only builds its Android sandbox inside a JUnit runner, so this main then hands one
 * Robolectric-run class (LaunchApp) to JUnitCore.
 */
public class Launch {
    public static void main(String[] args) throws Exception {
        System.setProperty("launch.png", args.length > 0 ? args[0] : "target/launch.png");
        // ContentServer sits in the default package, which Java can only reach by reflection
        Class<?> server = Class.forName("ContentServer");
        Object running = server.getMethod("start", int.class, Path.class).invoke(null, 0, Path.of("stubs/server/content.json"));
        int port = (Integer) server.getMethod("port").invoke(running);
        System.setProperty("explore.baseUrl", "http://127.0.0.1:" + port + "/");
        System.out.println("content server: http://127.0.0.1:" + port + "/");
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.getMethod("stop").invoke(running);
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
