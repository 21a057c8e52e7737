package com.zennerio.app.ui;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the main looper (and its clock) until the screens' answers from the stand-in server have arrived. */
public final class Await {

    public static void until(BooleanSupplier done) throws InterruptedException {
        // the screens' animations (refresh header, footer) run on the looper's clock
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
