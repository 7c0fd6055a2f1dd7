/*
 * Returns https values minus one trailing slash; any other value is uploaded and the upload's
 * result is returned.
 */
package app.di

class ResolveImageUrlCoroutine(private val url: String, private val dependencies: DependencyHolder) {

    suspend operator fun invoke(): String {
        if (url.startsWith("https://")) {
            return  url.removeSuffix("/")
        } else {
            return dependencies.fileRep.uploadImage(url)
        }
    }
}
