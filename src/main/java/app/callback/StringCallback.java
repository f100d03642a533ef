/*
 * Callback interface that hands one String result back to its caller.
 */
package app.callback;

public interface StringCallback {
    public void onResult(String res);
}
