/*
 * Builds a LibraryRequest from a RequestProvider's endpoint and handlers. The provider's options
 * are fetched, but the request receives null in their place.
 */
package app.network;

import app.network.request.LibraryRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class RequestConverter {
   public static final LibraryRequest toLibraryRequest(RequestProvider provider) {
      Intrinsics.checkNotNullParameter(provider, "<this>");
      String endpoint = provider.getEndpoint();
      ClosureHolder handlers = provider.getHandlers();
      provider.getOptions();
      return new LibraryRequest(endpoint, handlers, null);
   }
}
