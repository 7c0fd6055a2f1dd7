/*
 * Renders category sections as Compose UI: a header row, one line of text under it, then a
 * horizontally scrolling row of ChatItem cards built from a HomeItem's chatBotList. ProfileItem
 * draws a top-level category with HashtagHeader and Caption. SubCategoryItem draws a subcategory
 * with CategoryHeader and Description, and its header also shows the parent title the caller
 * passes in. Both pass their two click callbacks unchanged to every ChatItem, so the Int each
 * callback receives comes from ChatItem. Neither wraps its output in a container, so the caller's
 * layout decides how the emitted children stack.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chatbot.model.HomeItem

/**
 * Matches Caption in every style except the text color, which is system_grey instead of
 * system_black; SubCategoryItem uses it for the subcategory's short text.
 */
@Composable
fun Description(
    description: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 20.dp leading spacer matches the LazyRow's 20.dp horizontal contentPadding, so text
        // and the first card share one left edge.
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text = description,
            color = colorResource(R.color.system_grey),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontFamily = FontFamily(Font(R.font.urecafont)),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis  // ë„˜ì¹˜ë©´ ...
        )
    }
}

/**
 * ProfileItem uses this for the category description, in the same 14.sp Medium style as
 * Description but in black.
 */
@Composable
fun Caption(
    caption: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text = caption,
            color = colorResource(R.color.system_black),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontFamily = FontFamily(Font(R.font.urecafont)),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * ì¹´í…Œê³ ë¦¬ ìƒì„¸ í”„ë¡œí•„ ì¹´ë“œ (ì¹´í…Œê³ ë¦¬ ëŒ€ë¶„ë¥˜ - 1ë‹¨ê³„)
 */
@Composable
fun ProfileItem(
    item: HomeItem.CategoryDetail,
    onProfileImageClick: (Int) -> Unit,
    onDirectMessageButtonClick: (Int) -> Unit
) {
    // í—¤ë” (#íƒœê·¸ + ê°œìˆ˜)
    HashtagHeader(
        hashtag = item.categoryInfo.categoryName,
        count = item.chatBotList.size
    )

    // The 4.dp gap between header and caption matches the one in SubCategoryItem.
    Spacer(modifier = Modifier.height(4.dp))

    Caption(caption = item.categoryInfo.description)

    // With an empty chatBotList the row and both spacers around it are skipped, so the section
    // ends right after the caption, and HashtagHeader shows no count.
    if (item.chatBotList.isNotEmpty()) {
        // ìˆ˜í‰ LazyRowë¡œ í”„ë¡œí•„ ì¹´ë“œ ë°°ì¹˜
        Spacer(modifier = Modifier.height(12.dp))
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp)
        ) {
            // No key is passed, so cards are identified by their position in chatBotList.
            items(item.chatBotList) { chatBot ->
                ChatItem(
                    item = chatBot,
                    onProfileImageClick = onProfileImageClick,
                    onDirectMessageButtonClick = onDirectMessageButtonClick
                )
            }
        }
        // Bottom spacing is emitted only inside the non-empty branch, so empty categories add no
        // trailing gap.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Alignment.Bottom lines up the bottom of the 14.sp count with the bottom of the larger 20.sp
 * hashtag. For example, "Travel" with count 3 shows "#Travel", a 4.dp gap, then "(3)".
 */
@Composable
fun HashtagHeader(
    hashtag: String,
    count: Int
) {
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        Spacer(modifier = Modifier.width(20.dp))

        Text(
            text = "#$hashtag",
            color = colorResource(R.color.system_black),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.gowunbodun)),
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        )

        // This gap is emitted even when the count is hidden, leaving 4.dp of trailing space.
        Spacer(modifier = Modifier.width(4.dp))

        // A count of zero or less hides the parenthesized number entirely.
        if (count > 0) {
            Text(
                text = "($count)",
                color = colorResource(R.color.system_black),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.urecafont)),
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * ì¹´í…Œê³ ë¦¬ ìƒì„¸ í”„ë¡œí•„ ì¹´ë“œ (ì¹´í…Œê³ ë¦¬ ì†Œë¶„ë¥˜ - 2ë‹¨ê³„)
 */
@Composable
fun SubCategoryItem(
    subCategoryDetail: HomeItem.SubCategoryDetail,
    parentTitle: String,
    onDirectMessageButtonClick: (Int) -> Unit,
    onProfileImageClick: (Int) -> Unit
) {
    // í—¤ë” (ëŒ€ë¶„ë¥˜ + ì†Œë¶„ë¥˜ + ê°œìˆ˜)
    CategoryHeader(
        subCategoryName = subCategoryDetail.categoryName.title,
        mainCategoryName = parentTitle,
        count = subCategoryDetail.chatBotList.size
    )

    Spacer(modifier = Modifier.height(4.dp))

    // ì„¤ëª… (ì†Œë¶„ë¥˜ ì§§ì€ ì„¤ëª…)
    Description(subCategoryDetail.categoryName.description)

    // Unlike ProfileItem, the spacers and the LazyRow here are drawn even when chatBotList is
    // empty.
    Spacer(modifier = Modifier.height(12.dp))

    // ìˆ˜í‰ LazyRowë¡œ í”„ë¡œí•„ ì¹´ë“œ ë°°ì¹˜
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp)
    ) {
        items(subCategoryDetail.chatBotList) { chatBot ->
            ChatItem(
                item = chatBot,
                onProfileImageClick = onProfileImageClick,
                onDirectMessageButtonClick = onDirectMessageButtonClick
            )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The row shows the subcategory name at 18.sp, then the main category name at 14.sp, then the
 * count, separated by 4.dp gaps and bottom-aligned.
 */
@Composable
fun CategoryHeader(
    subCategoryName: String,
    mainCategoryName: String,
    count: Int
) {
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        Spacer(modifier = Modifier.width(20.dp))

        Text(
            text = subCategoryName,
            color = colorResource(R.color.system_black),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.gowunbodun)),
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.width(4.dp))

        // Its 14.sp lineHeight gives a shorter line box than the count's 20.sp.
        Text(
            text = mainCategoryName,
            color = colorResource(R.color.system_black),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.urecafont)),
            fontWeight = FontWeight.Medium,
            lineHeight = 14.sp
        )

        Spacer(modifier = Modifier.width(4.dp))

        // As in HashtagHeader, the count shows only when it is positive, and the spacer before it
        // stays either way.
        if (count > 0) {
            Text(
                text = "($count)",
                color = colorResource(R.color.system_black),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.urecafont)),
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp
            )
        }
    }
}
