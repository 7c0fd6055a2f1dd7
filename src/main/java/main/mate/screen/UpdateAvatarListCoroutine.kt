/*
 * Fetches avatar groups through the view model's use case, then replaces ProfileCache.groups with
 * them, since fetching happens before clearing.
 */
package main.mate.screen

import ai.raltelio.dearmate.view.main.mate.MainMateViewModel
import data.ProfileCache

suspend fun updateAvatarList(model: MainMateViewModel) {
    val flow = model.avatarListUseCase
    val groups = flow.fetchAvatarList()

    ProfileCache.groups.clear()
    ProfileCache.groups.addAll(groups)
}
