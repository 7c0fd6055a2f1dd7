/*
 * Rebuilds each emotion group so its image list drops the default image and holds only https URLs,
 * uploading any other entry through the file repository. It then sends all rebuilt groups to the
 * puppy repository for the given channel in one call.
 */
package app.di

import app.model.CustomEmotionSymbol

class CollectImageUrlsCoroutine(private val groups: List<CustomEmotionSymbol>, private val dependencies: DependencyHolder, private val channelType: Int, private val channelUrl: String) {

    suspend operator fun invoke() {
        val emotionSymbols: List<CustomEmotionSymbol> = groups.map { group ->
            val urls = group.imgs.filter {
                // Entries equal to the default image are removed, so the default stays only in its
                // own field.
                it != group.defaultImageUrl
            }
            val finalUrls : List<String> = urls.map {
                if(it.startsWith("https://")){
                    it
                }else {
                    val url = dependencies.fileRep.uploadImage(it)
                    url
                }
            }
            CustomEmotionSymbol(group.key, group.title, group.desc, group.defaultImageUrl, finalUrls)
        }


        dependencies.puppyRepository.sendMessages(channelType, channelUrl, emotionSymbols)
    }
}
