/*
 * Creates a MembershipViewModel from the ClientFactory it was given, whatever class is requested.
 */
package membership;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.remote.ClientFactory;

public final class MembershipViewModelFactory implements ViewModelProvider.Factory {

    private final ClientFactory repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked, so asking for an unrelated class fails with ClassCastException
        // only where the caller uses the result.
        return (T) new MembershipViewModel(this.repository);
    }

    public MembershipViewModelFactory(ClientFactory membershipDataSource) {
        super();
        this.repository = membershipDataSource;
    }
}
