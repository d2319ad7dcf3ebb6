/*
 * Factory that builds a new RulesViewModel on one shared RulesFetcher for each request.
 * RulesViewModel fetches in its constructor, so every create call starts a new rules request.
 */
package rules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.rules.RulesFetcher;

import kotlin.jvm.internal.Intrinsics;

public final class RulesViewModelFactory implements ViewModelProvider.Factory {
   private final RulesFetcher rulesRepository;

   public RulesViewModelFactory(RulesFetcher rulesRepository) {
      Intrinsics.checkNotNullParameter(rulesRepository, "rulesRepository");
      this.rulesRepository = rulesRepository;
   }

   @Override
   public ViewModel create(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return (ViewModel)(new RulesViewModel(this.rulesRepository));
   }
}
