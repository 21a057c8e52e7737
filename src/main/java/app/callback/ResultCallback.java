/*
 * Three no-argument notifications with no return value: onStart, onFailed and onSuccess.
 */
package app.callback;

public interface ResultCallback {
    void onStart();

    void onFailed();

    void onSuccess();
}
