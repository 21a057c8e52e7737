package lib.tracking;

/** Stand-in for the Tracker marker interface of a library that isn't served; app.ui.NoOpTracker implements it. */
public interface Tracker {
}
