/*
 * Wraps the caller's live view-all callback as the action on the live carousel row that
 * ContentItemMapper builds; super(0) records the zero arity.
 */
package videos;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Zero-argument callback that forwards straight to viewAllLiveButtonClickAction and returns
 * Unit.INSTANCE.
 */
final class ViewAllLiveAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 viewAllLiveButtonClickAction;

    ViewAllLiveAction(kotlin.jvm.functions.Function0 actionCallback) {
        super(0);
        this.viewAllLiveButtonClickAction = actionCallback;
    }

    /**
     * Any value the wrapped callback returns is dropped.
     */
    public final void invokeLiveAction() {
        this.viewAllLiveButtonClickAction.invoke();
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeLiveAction();
        return Unit.INSTANCE;
    }
}
