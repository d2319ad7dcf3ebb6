/*
 * Returns the running Kotlin standard library version as a string, or null when the Kotlin classes
 * are missing at runtime.
 */
package components;

import kotlin.KotlinVersion;

public abstract class VersionProvider {
  public static String getVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError ignored) {
      return null;
    }
  }
}
