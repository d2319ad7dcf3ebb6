/*
 * Serializable marker type used as the lookup key for registered token providers.
 */
package app.credentials;

import java.io.Serializable;

public interface ProviderKey extends Serializable {

}
