package data

/** The content repository under the name the content use cases (interactor/) import it by. */
typealias ContentRepository = app.repository.ContentRepository
