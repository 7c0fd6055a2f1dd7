/*
 * Fixed set of module labels, each holding the string sent as 'module label' in analytics events.
 */
package analytics

sealed class ModuleLabel(val label: String) {
    object FeedLabel : ModuleLabel("feed")
    object CbLabel : ModuleLabel("cb")
    object CatListLabel : ModuleLabel("catlist")
    object BanLabel : ModuleLabel("ban")
    object NoneLabel : ModuleLabel("none_label")
}
