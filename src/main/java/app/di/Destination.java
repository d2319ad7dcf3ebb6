/*
 * An empty abstract type that declares no fields or methods of its own.
 */
package app.di;

public abstract class Destination {
}
