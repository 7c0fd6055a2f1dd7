/*
 * Picks the composable for one home feed module by matching its runtime type, handing each only
 * the callbacks it uses. The five chat-bot module branches all receive showChatBotDetail, which
 * takes an index, a CardType and a ModuleLabel; shorts also get onClickDmForShorts, banners get
 * the click and show-all callbacks, and slim cards get onClickFeed.
 */
package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot.model.BannerMiddle
import app.chatbot.model.CatListCircle
import app.chatbot.model.CbCircleCat
import app.chatbot.model.CbPosterOuttextRecd
import app.chatbot.model.CbShortsRecd
import app.chatbot.model.CbZzalRecd
import app.chatbot.model.ChatBotListItem
import app.chatbot.model.FeedItem
import app.chatbot.model.RecommendItem
import app.chatbot.model.SlimCard

/**
 * Draws one home feed module by its concrete type. Only branches that make a call draw anything;
 * every other type emits nothing.
 */
@Composable










internal fun renderState(tdt: ChatBotListItem, showChatBotDetail: Function3<Int, CardType, ModuleLabel, Unit>, onClickDmForShorts: Function3<Int, CardType, ModuleLabel, Unit>, onBannerClickListener: Function1<RecommendItem, Unit>, onShowAllEventBanner: Function0<Unit>, onClickFeed: Function1<FeedItem, Unit>) {
    when (val b = tdt) {
        is CatListCircle -> {
            renderCatList(b, showChatBotDetail)
            // The spacer is emitted after the module, so it adds 20dp between this module and
            // whatever follows.
            Spacer(modifier = Modifier.height(20.dp))
        }

        is CbCircleCat -> {
            ChatBotDetailList(b, showChatBotDetail)
            Spacer(modifier = Modifier.height(20.dp))
        }

        is CbPosterOuttextRecd -> {
            ChatBotScreen(b, showChatBotDetail)
            Spacer(modifier = Modifier.height(20.dp))
        }

        is CbShortsRecd -> {
            ChatBotSection(b, showChatBotDetail, onClickDmForShorts)
            Spacer(modifier = Modifier.height(20.dp))
        }


        is CbZzalRecd -> {
            // This branch and the SlimCard branch add no trailing spacer, so the next module sits
            // directly below them unless their own content leaves room.
            ChatBotDetail(b, showChatBotDetail)
        }















        is BannerMiddle -> {
            EventBanner(b, onBannerClickListener, onShowAllEventBanner)
            Spacer(modifier = Modifier.height(20.dp))
        }

        is SlimCard -> {
            feedList(b, onClickFeed)
        }

        else -> {
        }
    }
}
