/*
 * Fetches prizes on each loadPrizes call, maps them for the given locale and posts the PrizesItem
 * to LiveData. The fetch subscribes on the io scheduler, while mapping and delivery run on the ui
 * scheduler. On error the Throwable goes to ThrowableLogger and the prizes value is left
 * unchanged. Each subscription is added to the disposables inherited from DisposableViewModel.
 */
package prizes;

import androidx.lifecycle.MutableLiveData;

import app.util.DisposableViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import prizes.PrizeSource;
import prizes.Prizes;

import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

public final class PrizesViewModel extends DisposableViewModel {
   private final PrizeSource prizesRepository;
   private final Scheduler uiScheduler;
   private final Scheduler ioScheduler;
   private final MutableLiveData prizes;

   public PrizesViewModel(PrizeSource prizesRepository, Scheduler uiScheduler, Scheduler ioScheduler) {
      Intrinsics.checkNotNullParameter(prizesRepository, "prizesRepository");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      this.prizesRepository = prizesRepository;
      this.uiScheduler = uiScheduler;
      this.ioScheduler = ioScheduler;
      this.prizes = new MutableLiveData();
   }

   private static final PrizesItem mapPrizes(String locale, Prizes prizes) {
      Intrinsics.checkNotNullParameter(prizes, "it");
      return PrizesMapper.INSTANCE.map(prizes, locale);
   }

   public final MutableLiveData getPrizes() {
      return this.prizes;
   }

   public final void loadPrizes(String locale) {
      // map comes after observeOn, so PrizesMapper runs on the ui scheduler, not the io one.
      Single single = this.prizesRepository.fetchPrizes().subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).map(prizes -> mapPrizes(locale, (Prizes)prizes));
      Intrinsics.checkNotNullExpressionValue(single, "prizesRepository.getPriz…sMapper.map(it, locale) }");

      // Success callback in the Kotlin function shape that subscribeBy expects; it posts the
      // mapped item to the prizes LiveData.
      final class PrizesObserver extends Lambda implements Function1 {
         PrizesObserver() {
            super(1);
         }

         public final void onPrizes(PrizesItem item) {
            PrizesViewModel.this.getPrizes().postValue(item);
         }

         @Override
         public Object invoke(Object item) {
            this.onPrizes((PrizesItem)item);
            return Unit.INSTANCE;
         }
      }

      // ThrowableLogger handles errors and PrizesObserver handles success; every call starts a new
      // subscription, so repeated calls each post their own result.
      Disposable disposable = SubscribersKt.subscribeBy(single, ThrowableLogger.INSTANCE, new PrizesObserver());
      DisposableKt.addTo(disposable, this.getDisposables());
   }
}
