package rules;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import app.rules.RulesFetcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies RulesViewModel's only dependency, the RulesFetcher.
 */
public final class RulesViewModelFactory implements m0_2.b_2 {
   private final RulesFetcher rulesRepository;

   public RulesViewModelFactory(RulesFetcher rulesRepository) {
      Intrinsics.checkNotNullParameter(rulesRepository, "rulesRepository");
      this.rulesRepository = rulesRepository;
   }

   @Override
   public j0_2 a(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // modelClass is ignored, and a new RulesViewModel is built on each call.
      return (j0_2)(new RulesViewModel(this.rulesRepository));
   }
}
