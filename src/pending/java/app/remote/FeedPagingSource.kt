package app.remote

import ai.raltelio.dearmate.remote.model.ContentType
import api.ContentApi
import app.mapper.ContentsMapper
import app.model2.Content
import sa.l1_2
import sa.m1_2

class FeedPagingSource(
    private val api: ContentApi,
    private val userId: Int?,
    private val newestFirst: Boolean
) : l1_2<Int, Content>() {

    private val pageSize: Int = 20

    override fun b(state: m1_2<Int, Content>): Int? {
        return null
    }

    override suspend fun d(params: l1_2.a_2<Int>): l1_2.b_2<Int, Content> {
        return try {
            // A missing key means the first load, which starts at offset 0.
            val pageIndex = params.a() ?: 0
            val type = if (newestFirst) ContentType.NEW else ContentType.POPULAR
            val response = ContentsMapper.toContents(
                api.fetchContents(
                    pageIndex,
                    pageSize,
                    type,
                    userId,
                    null,
                    null,
                    null
                )
            )
            // Keys are item offsets that step by pageSize, so pages go 0, 20, 40. Offset 0 has no
            // previous page, and an empty response ends paging forward.
            l1_2.b_2.b_3(
                response,
                if (pageIndex == 0) null else pageIndex - pageSize,
                if (response.isEmpty()) null else pageIndex + pageSize,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
        } catch (e: Exception) {
            l1_2.b_2.a_2(e)
        }
    }
}
