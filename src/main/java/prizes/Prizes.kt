package prizes

/**
 * The prizes page of a client: `app` lists the page URLs (the first is the default) and
 * `localisation` maps a locale to its own page URL.
 */
interface Prizes {
    val app: List<String>
    val localisation: Map<String, String>?
}
