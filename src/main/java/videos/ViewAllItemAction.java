package videos;

import app.fixtures.model.BaseItem;

import dt.l_2;

import et.u_2;

import rs.k0_2;

/**
 * Zero-argument callback that passes the captured item to viewAllButtonClickAction, then returns
 * k0_2.a.
 */
final class ViewAllItemAction extends u_2 implements dt.a_2 {
    final l_2 viewAllButtonClickAction;
    final BaseItem item;

    ViewAllItemAction(l_2 function1, BaseItem baseItem) {
        super(0);
        this.viewAllButtonClickAction = function1;
        this.item = baseItem;
    }

    public final void invokeViewAllAction() {
        this.viewAllButtonClickAction.invoke(this.item);
    }

    @Override // dt.a_2
    public Object invoke() {
        invokeViewAllAction();
        return k0_2.a;
    }
}
