package app.brivavex

/** The ElraTec session's auth repository, as elratec.ElraTecAuth reaches it. */
typealias ElraTecAuth = elratec.ElraTecAuth
