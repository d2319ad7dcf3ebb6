/*
 * Supplies an endpoint, handlers and options, and is read by RequestConverter.
 */
package app.network;

public interface RequestProvider {
   RequestOptions getOptions();

   ClosureHolder getHandlers();

   String getEndpoint();
}
