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
            // Each rule holds its own server: started in before, stopped in after.
            private StandInServer server;

            @Override
            protected void before() throws Exception {
                server = start();
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /** The stand-in server with the data file the tests run with. */
    public static StandInServer start() throws Exception {
        // The data file's path comes from the system property standin.data, which must be set for
        // every run.
        return StandInServer.start(new File(System.getProperty("standin.data")));
    }

    /** Runs the main looper (and its clock) until the screens' answers have arrived. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // the screens' animations (refresh header, footer) run on the looper's clock
        assertTrue(idleUntil(done, 50));
    }

    /**
     * Runs the main looper until done holds or about ten seconds have passed, moving its clock on by
     * clockMs each round (0: only what is due now); tells whether done holds.
     */
    public static boolean idleUntil(BooleanSupplier done, long clockMs) throws InterruptedException {
        // There are at most 200 rounds: 200 × 50 ms of real time with a clock step of 0, otherwise
        // 200 × 25 ms while the clock moves 200 × clockMs.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(clockMs, TimeUnit.MILLISECONDS);
            // The sleep gives network threads real time to post their answers to the looper.
            Thread.sleep(clockMs == 0 ? 50 : 25);
        }
        // The condition is checked again after the last round, so that round's work counts.
        return done.getAsBoolean();
    }
}
