/*
 * Shared single instance of lib.listener.Reporter, declaring no members of its own.
 */
package app.ui;

public final class NoOpReporter implements lib.listener.Reporter {
    public static final NoOpReporter INSTANCE = new NoOpReporter();
}
