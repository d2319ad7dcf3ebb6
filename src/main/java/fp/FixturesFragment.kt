package fp

/** The external ids (such as the Opta fixture id) that tie a live stream to a fixture. */
interface FixturesFragment
