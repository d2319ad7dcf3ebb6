package com.cysanix.rugby.premiership.features.garreMex.lineups;

/**
 * Which team's line-up is shown: the index of its page in the line-ups pager, 0 for the home team
 * and 1 for the away team.
 */
public final class TeamLineup {
    private final int teamIndex;

    public TeamLineup(int teamIndex) {
        this.teamIndex = teamIndex;
    }
}
