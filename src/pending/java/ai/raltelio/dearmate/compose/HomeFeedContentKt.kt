package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot.model.ChatBotListItem
import app.chatbot.model.EventBanner
import app.chatbot.model.FeedItem
import app.chatbot.model.RecommendItem
import app.chatbot.model.SearchBar

/**
 * Draws one home feed entry by its concrete type. Only branches that make a call draw anything;
 * every other type emits nothing.
 */
@Composable
internal fun renderState(tdt: ChatBotListItem, showChatBotDetail: Function3<Int, CardType, ModuleLabel, Unit>, onClickDmForShorts: Function3<Int, CardType, ModuleLabel, Unit>, onBannerClickListener: Function1<EventBanner, Unit>, onShowAllEventBanner: Function0<Unit>, onClickFeed: Function1<FeedItem, Unit>) {
    val b = tdt
    when (b) {
        is ChatBotListItem.BannerBig -> {
        }

        is ChatBotListItem.BannerImg -> {
        }

        is ChatBotListItem.CatChatBotList -> {
        }

        is ChatBotListItem.CatChatBotList2 -> {
        }

        is ChatBotListItem.CatList -> {

        }

        is ChatBotListItem.CatList2 -> {

        }

        is ChatBotListItem.CatListBig -> {

        }

        is ChatBotListItem.CatListCircle -> {
            // Each drawn section except CbZzalRecd and SlimCard ends with a 20dp spacer, giving a
            // fixed gap before the next entry.
            b.renderCatList(showChatBotDetail)
            Spacer(modifier = Modifier.height(20.dp))
        }

        is ChatBotListItem.CbCircleCat -> {
            b.ChatBotDetailList(showChatBotDetail)
            Spacer(modifier = Modifier.height(20.dp))
        }

        is ChatBotListItem.CbPosterOuttextRecd -> {
            // Unlike the other branches, this call takes no data from b.
            ai.raltelio.dearmate.compose.ChatBotScreen(showChatBotDetail)
            Spacer(modifier = Modifier.height(20.dp))
        }

        is ChatBotListItem.CbShortsRecd -> {
            // Shorts get a second callback, so DM taps are routed apart from detail taps.
            b.ChatBotSection(showChatBotDetail, onClickDmForShorts)
            Spacer(modifier = Modifier.height(20.dp))
        }

        is ChatBotListItem.CbZzalRecd -> {
            b.ChatBotDetail(showChatBotDetail)

        }

        is ChatBotListItem.ChatBotBuilder -> {

        }

        is ChatBotListItem.ChatBotList4 -> {

        }

        is ChatBotListItem.ChatBotListBig -> {

        }

        is ChatBotListItem.ChatBotListFlow -> {

        }

        is ChatBotListItem.ChatBotListRanking -> {

        }

        // EmptyHomeItem is compared by equality rather than by type check.
        ChatBotListItem.EmptyHomeItem -> {

        }

        is SearchBar -> {

        }

        is RecommendItem -> {
            b.EventBannerBody(onBannerClickListener, onShowAllEventBanner)
            Spacer(modifier = Modifier.height(20.dp))
        }

        is FeedItem.SlimCard -> {
            b.feedList(onClickFeed)
        }

        else -> {
        }
    }
}
