package com.cysanix.opta.rugbyunion.core.data.network;

import com.cysanix.opta.rugbyunion.core.data.network.model.OptaCommentaryResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaFixtureResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaFixturesMatchDatesResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaFixturesResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaFormResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaTableResponse;

import io.reactivex.Single;

import p0.g0.f;
import p0.g0.s;
import p0.g0.t;

public interface OptaService {
    /**
     * The competition id here is an int path segment. The other calls take compId as a String.
     */
    @f("v1/tables/{competitionId}")
    Single<OptaTableResponse> table(@s("competitionId") int competitionId, @t("season") Integer season, @t("images") boolean images);

    @f("v1/matchdates")
    Single<OptaFixturesMatchDatesResponse> matchDates(@t("compId") String compId, @t("season") Integer season);

    /**
     * sort=date is fixed in the path, so results come oldest first. The caller passes status, and
     * season and round may be null.
     */
    @f("v1/matches?sort=date")
    Single<OptaFixturesResponse> matches(@t("from") String from, @t("to") String to, @t("compId") String compId, @t("season") Integer season, @t("round") Integer round, @t("status") String status, @t("teamId") String teamId, @t("images") boolean images);

    @f("v1/matches/{matchId}")
    Single<OptaFixtureResponse> fixture(@s("matchId") String matchId, @t("images") boolean images);

    @f("v1/matches/{matchId}/commentary")
    Single<OptaCommentaryResponse> fixtureCommentary(@s("matchId") String matchId);

    @f("v1/form/{teamId}")
    Single<OptaFormResponse> form(@s("teamId") String teamId, @t("compId") String compId, @t("season") Integer season);

    /**
     * The status filter is fixed in the path to fixture and live, so this call takes no status
     * argument.
     */
    @f("v1/matches?status=fixture,live")
    Single<OptaFixturesResponse> teamFixtures(@t("teamId") String teamId, @t("compId") String compId, @t("season") Integer season, @t("images") boolean images);

    /**
     * The leading minus in "-date" reverses the sort, so results come newest first. matches uses
     * ascending date.
     */
    @f("v1/matches?status=result&sort=-date")
    Single<OptaFixturesResponse> teamResults(@t("teamId") String teamId, @t("compId") String compId, @t("season") Integer season, @t("images") boolean images);
}
