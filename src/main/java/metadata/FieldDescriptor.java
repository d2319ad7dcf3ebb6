/*
 * An immutable value type that identifies a field by its name plus a map of annotations keyed by
 * annotation type. The Builder collects annotations, and build takes a snapshot of them. Two
 * descriptors are equal only when both the name and the whole annotation map match.
 */
package metadata;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A descriptor for a field, holding its name and its annotation properties. */
public final class FieldDescriptor {

  private final String name;
  /**
   * Keyed by annotation Class, so the map holds at most one annotation of each type.
   */
  private final Map properties;

  private FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static Builder builder(String name) {
    return new Builder(name);
  }

  public static FieldDescriptor create(String name) {
    // Uses the empty map, so the result equals a builder result that had no properties added.
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  public String getName() {
    return name;
  }

  /** Gets a property of the given type, or null if there is none. */
  public Annotation getProperty(Class type) {
    // Returns null when no annotation of exactly that type was added.
    return (Annotation) properties.get(type);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the annotation values, since each key is just the type of its value.
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
  }

  /** The builder for a FieldDescriptor. */
  public static final class Builder {

    private final String name;
    /**
     * Stays null until the first property is added, so a builder that never receives one builds
     * with the empty map.
     */
    private Map properties = null;

    Builder(String name) {
      this.name = name;
    }

    public FieldDescriptor build() {
      return new FieldDescriptor(
          name,
          properties == null
              ? Collections.emptyMap()
              : Collections.unmodifiableMap(new HashMap<>(properties)));
    }

    /** Adds a property, keyed by its annotation type. */
    public Builder addProperty(Annotation annotation) {
      if (properties == null) {
        properties = new HashMap<>();
      }
      // A second annotation of the same type replaces the first, so the last one added wins.
      properties.put(annotation.annotationType(), annotation);
      return this;
    }
  }
}
