package app.model

/** A feed content under the name the content list use cases (interactor/) return it by. */
typealias PostContent = Content
