/*
 * Shared single instance of lib.listener.Logger, declaring no members of its own.
 */
package app.ui;

public final class SilentLogger implements lib.listener.Logger {
    public static final SilentLogger INSTANCE = new SilentLogger();
}
