/*
 * Callback interface with a single method that receives one int.
 */
package app.core;

public interface IntListener {
    void onValue(int i);
}
