package lib.listener;

/** Stand-in for the Callback marker interface of a library that isn't served; app.ui's no-op classes implement it. */
public interface Callback {
}
