package membership

/** The memberships screen's name for a [MembershipItem], the row model that filterOutSeason yields. */
typealias Membership = MembershipItem
