/*
 * Shared single instance of lib.listener.Callback, declaring no members of its own.
 */
package app.ui;

public final class NoOpCallback implements lib.listener.Callback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
