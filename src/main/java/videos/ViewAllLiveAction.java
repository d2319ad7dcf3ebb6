package videos;

import et.u_2;

import rs.k0_2;

/**
 * Zero-argument callback that forwards straight to viewAllLiveButtonClickAction and returns
 * k0_2.a.
 */
final class ViewAllLiveAction extends u_2 implements dt.a_2 {
    final dt.a_2 viewAllLiveButtonClickAction;

    ViewAllLiveAction(dt.a_2 actionCallback) {
        super(0);
        this.viewAllLiveButtonClickAction = actionCallback;
    }

    public final void invokeLiveAction() {
        this.viewAllLiveButtonClickAction.invoke();
    }

    @Override // dt.a_2
    public Object invoke() {
        invokeLiveAction();
        return k0_2.a;
    }
}
