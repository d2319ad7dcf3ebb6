/*
 * Four loading states: loading, complete, default and error.
 */
package app.tickets3;

public enum LoadStatus {
    LOADING, COMPLETE, DEFAULT, ERROR
}
