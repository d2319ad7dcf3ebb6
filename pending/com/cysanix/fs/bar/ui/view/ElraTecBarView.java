/*
 * Image view that shows a bar banner and leaves all loading logic to a presenter built in its
 * constructor. The presenter gets the shared component, a BarState read from BarModule, the IO
 * scheduler for background work and the main-thread scheduler for results. It calls back into
 * loadImage and clearImage through the BarView interface. Window attach and detach start and stop
 * the presenter, so its work is bracketed by the view's time on screen.
 */
package com.cysanix.fs.bar.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.elratec.bar.di.ComponentProvider;
import app.elratec.bar.di.component.BarComponent;
import app.elratec.bar.feature.data.module.BarModule;
import app.elratec.bar.feature.data.module.state.BarState;
import app.elratec.bar.feature.ui.presenter.BarClickListener;
import app.elratec.bar.feature.ui.presenter.BarPresenter;
import app.elratec.bar.feature.ui.presenter.BarPresenterImpl;
import app.elratec.bar.feature.ui.presenter.BarView;

import com.bumptech.glide.Glide;

import com.cysanix.fs.bar.core.network.model.BarModel;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image view for the ElraTec bar component.
 *
 * @see BarView
 */
public final class ElraTecBarView extends AppCompatImageView implements BarView {
    public BarPresenter presenter;

    // bit 4 set in mask means defStyleAttr falls back to 0
    public ElraTecBarView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // When bit 4 of mask is set, defStyleAttr is replaced with 0; for example, mask 4 gives
        // super(context, attrs, 0) whatever defStyleAttr was.
        super(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(this, "view");
        BarComponent component = ComponentProvider.instance.getComponent();
        BarModule module = BarModule.instance;
        // The state is read once, at construction, and the presenter keeps that value.
        BarState barState = (BarState) BarModule.barState.getValue();
        Scheduler backgroundScheduler = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(backgroundScheduler, "Schedulers.io()");
        Scheduler foregroundScheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(foregroundScheduler, "AndroidSchedulers.mainThread()");
        this.presenter = new BarPresenterImpl(component, barState, backgroundScheduler, foregroundScheduler, this);
        // Clicks go to a BarClickListener built around this view, separately from the callback
        // passed to setOnBarClickListener.
        this.setOnClickListener(new BarClickListener(this));
    }

    @Override
    public void loadImage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Glide.with(this.getContext()).load(url).into(this);
    }

    @Override
    public void clearImage() {
        this.setImageDrawable(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The superclass runs first, then the presenter starts; detach below follows the same
        // order.
        this.presenter.attach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenter.detach();
    }

    /**
     * The callback is stored by the presenter, not by this view, and receives a BarModel.Type.
     */
    public void setOnBarClickListener(Function1<? super BarModel.Type, Unit> onClickListener) {
        this.presenter.setOnBarClickListener(onClickListener);
    }
}
