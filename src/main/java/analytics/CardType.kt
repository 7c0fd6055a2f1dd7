/*
 * Defines a closed set of card types, each a singleton whose label string is fixed at
 * construction, with NoneType carrying the label none.
 */
package analytics

sealed class CardType (val label: String) {

    object BannerMiddle : CardType("banner_middle")
    object CatlistCircle : CardType("catlist_circle")
    object CbCircleCat : CardType("cb_circle_cat")
    object CbPosterOuttextRecd : CardType("cb_poster_outtext_recd")
    object CbShortsRecd : CardType("cb_shorts_recd")
    object CbZzalRecd : CardType("cb_zzal_recd")
    object NoneType : CardType("none")
    object FeedSlimcard : CardType("feed_slimcard")

}
