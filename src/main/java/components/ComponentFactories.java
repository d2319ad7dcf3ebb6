/*
 * Builds Firebase components that each add a name/version entry to a shared set of VersionEntry
 * values. One kind carries a fixed version. The other derives its version from the Android Context
 * when the component is instantiated.
 */
package components;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class ComponentFactories {

  public static Component componentFor(String name, String value) {
    // intoSet makes this entry one element of the VersionEntry set, alongside the entries other
    // components contribute.
    return Component.intoSet(VersionEntry.create(name, value), VersionEntry.class);
  }

  public static Component componentWithExtractor(String name, StringExtractor supplier) {
    return Component.intoSetBuilder(VersionEntry.class)
        .add(Dependency.required(Context.class))
        .factory(c -> buildComponent(name, supplier, c))
        .build();
  }

  private static VersionEntry buildComponent(
      String name, StringExtractor supplier, ComponentContainer c) {
    Context context = (Context) c.get(Context.class);
    // The extractor receives the Context typed as Object and runs each time the factory
    // instantiates the component.
    String version = supplier.extract(context);
    return VersionEntry.create(name, version);
  }

  /** Generic Supplier interface for retrieving String values from a given source. */
  public interface StringExtractor {
    String extract(Object source);
  }
}
