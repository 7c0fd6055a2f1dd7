/*
 * Keeps a content repository in a private field and declares no members.
 */
package interactor

import data.ContentRepository

class ContentDetailHolder(
    private val repository: ContentRepository
)
