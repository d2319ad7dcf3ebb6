/*
 * Binds one content item to the shared view-all callback, so each article carousel row from
 * ContentItemMapper gets its own no-argument click action; super(0) records that arity.
 */
package videos;

import app.fixtures.model.BaseItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Zero-argument callback that passes the captured item to viewAllButtonClickAction, then returns
 * Unit.INSTANCE.
 */
final class ViewAllItemAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final Function1 viewAllButtonClickAction;
    final BaseItem item;

    ViewAllItemAction(Function1 function1, BaseItem baseItem) {
        super(0);
        this.viewAllButtonClickAction = function1;
        this.item = baseItem;
    }

    /**
     * The callback's own result is ignored; invoke always returns Unit.
     */
    public final void invokeViewAllAction() {
        this.viewAllButtonClickAction.invoke(this.item);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeViewAllAction();
        return Unit.INSTANCE;
    }
}
