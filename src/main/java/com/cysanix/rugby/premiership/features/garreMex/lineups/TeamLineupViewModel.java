/*
 * Holds the team lineup as observable state, seeded with a TeamLineup built from 0 when the view
 * model is created.
 */
package com.cysanix.rugby.premiership.features.garreMex.lineups;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class TeamLineupViewModel extends ViewModel {
    public final MutableLiveData<TeamLineup> lineup = new MutableLiveData<>();

    public TeamLineupViewModel() {
        lineup.setValue(new TeamLineup(0));
    }
}
