/*
 * Supplies a user-agent string made from every VersionEntry in the component set, written as
 * "name/version" pairs separated by spaces. When the VersionRegistry singleton holds versions,
 * those are appended after the set's pairs. The set part is computed once at construction, while
 * the registry part is read on each call.
 */
package components;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class ComponentRegistrar implements UserAgentProvider {

  private final String label;
  private final VersionRegistry details;

  ComponentRegistrar(Set keys, VersionRegistry details) {
    // The label is fixed here, so the set part of the user agent never changes after construction.
    label = joinKeys(keys);
    this.details = details;
  }

  public static Component component() {
    return Component.builder(UserAgentProvider.class)
        .add(Dependency.setOf(VersionEntry.class))
        .factory(c -> fromContainer(c))
        .build();
  }

  private static UserAgentProvider fromContainer(ComponentContainer container) {
    Set keys = container.setOf(VersionEntry.class);
    VersionRegistry details = VersionRegistry.getInstance();
    return new ComponentRegistrar(keys, details);
  }

  /**
   * Entries a/1 and b/2 give "a/1 b/2", and an empty set gives "". There is no trailing space
   * because the separator is added only while more entries remain. Order follows the set's
   * iteration order.
   */
  private static String joinKeys(Set keys) {
    StringBuilder builder = new StringBuilder();
    Iterator iterator = keys.iterator();
    while (iterator.hasNext()) {
      VersionEntry key = (VersionEntry) iterator.next();
      builder.append(key.getName()).append('/').append(key.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  @Override
  public String getUserAgent() {
    // With no registered versions the result is just the label. Otherwise the label and the
    // registry pairs are joined by one space, for example "a/1 b/2 c/3".
    if (details.getRegisteredVersions().isEmpty()) {
      return label;
    } else {
      return label + " " + joinKeys(details.getRegisteredVersions());
    }
  }
}
