package rules;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.w_2;

import app.rules.RulesFetcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RulesViewModel extends j0_2 {
   private final w_2 rules;
   private final RulesFetcher rulesRepository;

   public RulesViewModel(RulesFetcher rulesRepository) {
      super();
      Intrinsics.checkNotNullParameter(rulesRepository, "rulesRepository");
      this.rulesRepository = rulesRepository;
      this.rules = new w_2();
      // The fetch runs once, from the constructor, and no schedulers are applied here. The
      // callbacks run wherever fetchRules delivers them.
      rulesRepository.fetchRules().E((rules) -> {
         onRulesLoaded(RulesViewModel.this, (List) rules);
      }, (error) -> {
         onRulesError(RulesViewModel.this, (Throwable) error);
      });
   }

   private static final void onRulesError(RulesViewModel viewModel, Throwable error) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      // The failure is not exposed. Observers get a replacement value in rules instead of the
      // Throwable.
      viewModel.rules.n(CollectionsKt.emptyList());
   }

   private static final void onRulesLoaded(RulesViewModel viewModel, List rules) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.rules.n(rules);
   }

   public final w_2 getRules() {
      return this.rules;
   }
}
