package fm

/**
 * A notification tag: a named value, optionally expiring (ISO date-time text).
 */
interface FixturesFragment {
    val name: String
    val value: Any
    val expiry: String?
}
