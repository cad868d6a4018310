package app.model

/** The member-status result of a paid order or a restore, on which the store refreshes. */
typealias PreferenceContent = MemberInfoModel
