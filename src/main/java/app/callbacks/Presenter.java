/*
 * Declares a start and stop lifecycle, plus a getter for an empty marker type.
 */
package app.callbacks;

public interface Presenter {
    Presenter.Event getSession();
    void start();
    void stop();

    interface Event {
    }
}
