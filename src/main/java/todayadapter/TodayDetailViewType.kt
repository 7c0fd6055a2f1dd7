package todayadapter

import app.ui.base.ViewType

// Each entry carries its layout resource id
enum class TodayDetailViewType(private val layoutId: Int) : ViewType {

    HEADER(2131558603),
    MINE(2131558605),
    MATE(2131558604),
    USER(2131558606);

    /**
     * View types follow declaration order, so reordering entries changes every type number.
     */
    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutId
}
