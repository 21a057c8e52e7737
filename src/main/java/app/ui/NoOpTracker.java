/*
 * Shared single instance of lib.tracking.Tracker, declaring no members of its own.
 */
package app.ui;

public final class NoOpTracker implements lib.tracking.Tracker {
    public static final NoOpTracker INSTANCE = new NoOpTracker();
}
