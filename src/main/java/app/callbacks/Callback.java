/*
 * Declares a one-method callback taking a long, so lambdas can implement it.
 */
package app.callbacks;

public interface Callback {
    void accept(long t);
}
