/*
 * Marker type with no methods. Implementing it makes a config class Serializable.
 */
package app.network;

import java.io.Serializable;

public interface ConfigBase extends Serializable {
}
