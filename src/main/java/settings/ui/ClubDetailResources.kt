/*
 * Groups the club screen's R references under three objects; each val copies its R constant when
 * that object is first accessed.
 */
package settings.ui

/** Resources of the club sign-in prompt (club.beldania.ClubDetailFragment). */
object ClubDetailIds {
    val club_logo = R.id.club_logo
    val button_sign_in = R.id.button_sign_in
    val button_sign_up = R.id.button_sign_up
}

object ClubDetailLayouts {
    val fragment_club_beldania = R.layout.fragment_club_beldania
}

object ClubDetailStrings {
    val club_logo_url = R.string.club_logo_url
    val club_id = R.string.club_id
}
