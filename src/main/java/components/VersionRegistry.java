package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Process-wide set of library versions registered at run time, beside the container's set. */
public final class VersionRegistry {
  private static volatile VersionRegistry instance;
  private final Set<VersionEntry> versions = new HashSet<>();

  public static VersionRegistry getInstance() {
    VersionRegistry local = instance;
    if (local == null) {
      synchronized (VersionRegistry.class) {
        local = instance;
        if (local == null) {
          instance = local = new VersionRegistry();
        }
      }
    }
    return local;
  }

  /** A snapshot, so a later registration does not change a set being iterated. */
  public Set<VersionEntry> getRegisteredVersions() {
    synchronized (versions) {
      return Collections.unmodifiableSet(new HashSet<>(versions));
    }
  }
}
