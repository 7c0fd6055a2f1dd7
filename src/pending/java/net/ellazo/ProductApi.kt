package net.ellazo

import app.model2.CategoryData
import app.model2.ChatBotData
import app.model2.ChatRoomDetailInfoData
import app.model2.CustomChatBotData
import app.model2.CustomMateData
import app.model2.CustomMateEmotionSymbolData
import app.model2.MateData
import app.model2.RecommendBannerData
import app.model2.SubCategoryData
import java.io.Serializable

interface ProductApi {
    /**
     * Elements of the id list may be null, so each must be checked before use.
     */
    suspend fun fetchProductIds(): Result<List<Int?>>
    suspend fun fetchProductList(): Result<List<SubCategoryData>>
    suspend fun fetchFeaturedProducts(): Result<List<CustomChatBotData>>
    suspend fun fetchProductDetail(id: Int, type: String): Result<CustomMateData>
    suspend fun createProduct(name: Int, buttonText: String, description: String, categoryId: String, styleName: String, summary: String) : Any?
    suspend fun updateProduct(name: Int, buttonText: String, description: String, categoryId: String, styleName: String, summary: String) : Any?
    suspend fun fetchCategories(): Result<List<RecommendBannerData>>
    suspend fun deleteProduct(code: Int): Serializable
    suspend fun fetchProductStock(code: Int, ratio : Int): Serializable
    suspend fun fetchProductPrice(page : Long, type: String, userNo : String, summary: String): Any?
    suspend fun fetchProductById(itemId: Int): Result<MateData>
    /**
     * This lookup takes a String code, while fetchProductById takes an Int id.
     */
    suspend fun fetchProductByCode(code: String): Result<ChatRoomDetailInfoData>
    /**
     * fetchProductA, fetchProductB and fetchProductImages return Result<Unit>, so only success or
     * failure comes back.
     */
    suspend fun fetchProductA(itemId: Int): Result<Unit>
    suspend fun fetchProductB(itemId: Int): Result<Unit>
    suspend fun fetchProductImages(itemId: Int): Result<Unit>
    suspend fun fetchProductTags(itemId: Int): Serializable
    suspend fun fetchProductBanner(): Serializable
    suspend fun fetchRelatedProducts(classificationNo: String): Serializable
    suspend fun fetchProductReviews(roomId: Int, offset: Int, sort: String): Serializable
    suspend fun fetchProductOptions(itemId: Int, styleNo: String): Result<List<CustomMateEmotionSymbolData>>
    suspend fun fetchProductVariants(itemId: Int,styleNo : Int, collectionNo : String ): Result<Unit>
    suspend fun fetchProductSummary(): Serializable
    /**
     * categoryId may be null, as may showLoading in fetchProductsByFlag below.
     */
    suspend fun fetchProductsByCategory(categoryId: Int?): Result<List<ChatBotData>>
    suspend fun fetchProductsByTag(tagName: String): Result<List<MateData>>
    suspend fun searchProducts(query: String): Result<Unit>
    suspend fun fetchProductsByFlag(showLoading: Boolean?): Result<List<MateData>>
    suspend fun fetchProductFilters(): Result<List<CategoryData>>
    /**
     * requestBody is an ArrayList of any element type; nothing here checks what it holds.
     */
    suspend fun submitProductList(
        shopNo: Int,
        mcatsds: String,
        requestBody: ArrayList<*>
    ): Any?
}
