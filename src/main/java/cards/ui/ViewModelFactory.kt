/*
 * Lets ViewModelProvider build CategoryViewModel instances that all share the given repository.
 */
package cards.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.repository.LocalRepositoryDelegate
import logging.Logger

class ViewModelFactory(private val repository: LocalRepositoryDelegate) : ViewModelProvider.Factory {
    private val tag = "CardsUI_2.0.2_ViewModelFactory"
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        try {
            // Matches CategoryViewModel or any supertype such as ViewModel; other classes, or an
            // exception thrown here, fall through to the interface's default create.
            if (modelClass.isAssignableFrom(CategoryViewModel::class.java)) {
                return CategoryViewModel(repository) as T;
            }
        } catch (e: Exception) {
            Logger.print(1, e) { "$tag create() : " }
        }
        return super.create(modelClass)
    }
}
