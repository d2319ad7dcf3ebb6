package components;

import java.util.Objects;

/** A library name and its version, as contributed to the user-agent set. */
public final class VersionEntry {
  private final String name;
  private final String version;

  private VersionEntry(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public static VersionEntry create(String name, String version) {
    return new VersionEntry(name, version);
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }

  // Entries are kept in sets, so two entries with the same name and version count once.
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VersionEntry)) return false;
    VersionEntry other = (VersionEntry) o;
    return Objects.equals(name, other.name) && Objects.equals(version, other.version);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, version);
  }
}
