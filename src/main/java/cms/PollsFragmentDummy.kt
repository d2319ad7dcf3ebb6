package cms

/**
 * The CMS category list that OpenCmsCategoryEvent opens: the team news list screen, built with
 * newInstance(cmsCategory, teamName, idAction).
 */
typealias PollsFragmentDummy = app.cms.TeamNewsFragment2
