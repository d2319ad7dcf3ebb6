/*
 * Loads the rules list once, when the view model is constructed, and exposes it as LiveData.
 * Success posts the fetched list. Any error posts an empty list, so observers cannot tell a
 * failure from a fetch that returned no rules.
 */
package rules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.rules.RulesFetcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RulesViewModel extends ViewModel {
   private final MutableLiveData rules;
   private final RulesFetcher rulesRepository;

   public RulesViewModel(RulesFetcher rulesRepository) {
      super();
      Intrinsics.checkNotNullParameter(rulesRepository, "rulesRepository");
      this.rulesRepository = rulesRepository;
      this.rules = new MutableLiveData();
      // No schedulers are applied, so both callbacks run on whatever thread fetchRules emits on.
      // postValue makes that work from a background thread.
      rulesRepository.fetchRules().subscribe((rules) -> {
         onRulesLoaded(RulesViewModel.this, (List) rules);
      }, (error) -> {
         onRulesError(RulesViewModel.this, (Throwable) error);
      });
   }

   private static final void onRulesError(RulesViewModel viewModel, Throwable error) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.rules.postValue(CollectionsKt.emptyList());
   }

   private static final void onRulesLoaded(RulesViewModel viewModel, List rules) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.rules.postValue(rules);
   }

   public final MutableLiveData<List<app.rules3.Rule>> getRules() {
      return this.rules;
   }
}
