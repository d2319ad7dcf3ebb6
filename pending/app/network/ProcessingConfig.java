/*
 * Holds a required ProcessingBasis and three optional keys. All four are set once in the
 * constructor and then only read.
 */
package app.network;

import app.network.model.ProcessingBasis;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessingConfig implements ConfigBase {
   private final String primaryKey;
   private final String secondaryKey;
   private final String tertiaryKey;
   private final ProcessingBasis basis;

   public ProcessingConfig(ProcessingBasis basisForProcessing, String primaryKey, String secondaryKey, String tertiaryKey) {
      // Only the basis is checked, so a null basis throws at construction. Any of the three keys
      // may be null and is stored as given.
      Intrinsics.checkNotNullParameter(basisForProcessing, "basisForProcessing");
      this.basis = basisForProcessing;
      this.primaryKey = primaryKey;
      this.secondaryKey = secondaryKey;
      this.tertiaryKey = tertiaryKey;
   }

   public String getPrimaryKey() {
      return this.primaryKey;
   }

   public String getSecondaryKey() {
      return this.secondaryKey;
   }

   public String getTertiaryKey() {
      return this.tertiaryKey;
   }

   public ProcessingBasis getBasis() {
      return this.basis;
   }
}
