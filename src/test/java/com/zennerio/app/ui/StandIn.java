package com.zennerio.app.ui;

import static org.junit.Assert.assertTrue;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The stand-in server for the screens' tests, and a wait for its answers. */
public final class StandIn {

    /** The stand-in server, up while a test class runs (a {@code @ClassRule}). */
    public static ExternalResource server() {
        return new ExternalResource() {
            private StandInServer server;

            @Override
            protected void before() throws Exception {
                server = StandInServer.start(new File(System.getProperty("standin.data")));
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /** Runs the main looper (and its clock) until the screens' answers have arrived. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // the screens' animations (refresh header, footer) run on the looper's clock
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
