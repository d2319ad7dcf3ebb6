package com.cysanix.rugby.premiership.features.garreMex.lineups;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.x_2;

import ql.j_2;

/**
 * Within this class only the constructor writes lineup, passing a j_2 built from 0.
 */
public final class TeamLineupViewModel extends n0_2 {
    public final x_2<j_2> lineup = new x_2<>();

    public TeamLineupViewModel() {
        lineup.j(new j_2(0));
    }
}
