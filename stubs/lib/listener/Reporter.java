package lib.listener;

/** Stand-in for the Reporter marker interface of a library that isn't served; app.ui's no-op classes implement it. */
public interface Reporter {
}
