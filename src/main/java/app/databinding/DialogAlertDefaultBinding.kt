package app.databinding

/** The binding of dialog_alert_default (title, content, negative and positive button). */
typealias DialogAlertDefaultBinding = CommentFooterBinding
