package coin.ui

import androidx.compose.runtime.Composable
import com.ralrevik.core.db.objects.ZCoinCategory
import components.CategoryChip

/** Leading "all" entry of the category row; selected when the chosen category has ID -1. */
@Composable
fun AllCategoriesItem(category: ZCoinCategory?, onCategoryChange: (ZCoinCategory) -> Unit) {
    val isSelected = category != null && category.categoryID == -1L
    CategoryChip(ZCoinCategory.allCategory.categoryName, isSelected, { onCategoryChange(ZCoinCategory.allCategory) })
}

/** One category chip; selection is matched by name, as in CategorySelector. */
@Composable
fun CategoryItem(item: ZCoinCategory, category: ZCoinCategory?, onCategoryChange: (ZCoinCategory) -> Unit) {
    CategoryChip(item.categoryName, item.categoryName == category?.categoryName, { onCategoryChange(item) })
}
