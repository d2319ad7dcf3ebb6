package app.poll

/**
 * Where a poll stands for this user: not loaded, not open yet, open, just voted, or closed; whether
 * its results are shown; and whether the user has voted.
 */
enum class PollState {
    LOADING,
    PENDING,
    OPEN_SHOW_RESULTS_HAS_VOTED,
    OPEN_SHOW_RESULTS_NOT_VOTED,
    OPEN_HIDE_RESULTS_HAS_VOTED,
    OPEN_HIDE_RESULTS_NOT_VOTED,
    SUCCESS_SHOW_RESULTS,
    SUCCESS_HIDE_RESULTS,
    CLOSED_SHOW_RESULTS_HAS_VOTED,
    CLOSED_SHOW_RESULTS_NOT_VOTED,
    CLOSED_HIDE_RESULTS_HAS_VOTED,
    CLOSED_HIDE_RESULTS_NOT_VOTED;

    /** An option can be picked only while the poll is open and the user has not voted. */
    fun allowsVoting(): Boolean = this == OPEN_SHOW_RESULTS_NOT_VOTED || this == OPEN_HIDE_RESULTS_NOT_VOTED

    /** The vote counts are on show. */
    fun showsResults(): Boolean = this == OPEN_SHOW_RESULTS_HAS_VOTED || this == OPEN_SHOW_RESULTS_NOT_VOTED ||
        this == SUCCESS_SHOW_RESULTS || this == CLOSED_SHOW_RESULTS_HAS_VOTED || this == CLOSED_SHOW_RESULTS_NOT_VOTED
}
