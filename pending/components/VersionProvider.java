package components;

import runtime.RuntimeVersion;

public abstract class VersionProvider {
  public static String getVersion() {
    // Returns null when RuntimeVersion is absent at run time, so callers must handle null.
    try {
      return RuntimeVersion.CURRENT.toString();
    } catch (NoClassDefFoundError ignored) {
      return null;
    }
  }
}
