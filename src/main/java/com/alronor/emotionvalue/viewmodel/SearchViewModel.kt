/*
 * Drives a search screen through LiveData: recent and "want search" history, keyword suggestions,
 * and error messages. Each public method sends one request through RxManager.method, and its
 * success and failure callbacks write the private MutableLiveData fields, which views observe
 * through the read-only properties. Assigning .value on MutableLiveData must happen on the main
 * thread. When RxManager.method is null, the calls do nothing and no LiveData changes. Adding a
 * product to history also schedules a reload of the search history.
 */
package com.alronor.emotionvalue.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.search.SearchHistoryItem
import com.alronor.emotionvalue.bean.search.SearchHistoryResponse
import com.alronor.emotionvalue.bean.search.SearchSuggestionItem
import com.alronor.emotionvalue.bean.search.SearchSuggestionRequest
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.MyLogUtils

class SearchViewModel : ViewModel() {

    private val _searchHistory = MutableLiveData<List<SearchHistoryItem>>()
    val searchHistory: LiveData<List<SearchHistoryItem>> = _searchHistory

    private val _wantSearchList = MutableLiveData<List<SearchHistoryItem>>()
    val wantSearchList: LiveData<List<SearchHistoryItem>> = _wantSearchList

    private val _searchSuggestions = MutableLiveData<List<SearchSuggestionItem>>()
    val searchSuggestions: LiveData<List<SearchSuggestionItem>> = _searchSuggestions

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    companion object {
        private const val TAG = "SearchViewModel"
    }

    fun loadSearchHistory() {
        val uid = UserDataManager.getUserId()
        // Without a user id no request is made, and both history lists are set to empty so
        // observers still get a value.
        if (uid.isNullOrEmpty()) {
            _searchHistory.value = emptyList()
            _wantSearchList.value = emptyList()
            return
        }

        val params = hashMapOf(
            "uid" to uid,
            "channelId" to "001"
        )
        // The safe calls mean a missing client skips the request silently, with no error posted.
        RxManager.method?.getSearchHistory(params)?.request(
            { response, message -> onHistoryLoaded(response, message) },
            { error -> onLoadHistoryError(error) }
        )
    }

    private fun onHistoryLoaded(
        data: SearchHistoryResponse,
        @Suppress("UNUSED_PARAMETER") message: String
    ) {
        // A null list in the response is treated as empty. userWordHistory feeds searchHistory and
        // allUserWordHistory feeds wantSearchList.
        val recentHistory = data.userWordHistory ?: emptyList()
        val wantSearch = data.allUserWordHistory ?: emptyList()
        MyLogUtils.d(TAG, "Search history loaded: ${recentHistory.size} items, want search: ${wantSearch.size} items")
        MyLogUtils.d(TAG, "History data: $recentHistory")
        _searchHistory.value = recentHistory
        _wantSearchList.value = wantSearch
    }

    /**
     * On failure both lists are emptied as well as posting the error, so entries from an earlier
     * load are not left on screen.
     */
    private fun onLoadHistoryError(error: String) {
        _errorMessage.value = error
        _searchHistory.value = emptyList()
        _wantSearchList.value = emptyList()
        MyLogUtils.e(TAG, "Failed to load search history: $error")
    }

    fun searchSuggestions(keyword: String) {
        // isBlank also catches whitespace-only input, which clears suggestions without a request.
        if (keyword.isBlank()) {
            _searchSuggestions.value = emptyList()
            return
        }

        val requestBody = SearchSuggestionRequest(likeName = keyword)
        RxManager.method?.getSearchSuggestions(requestBody)?.request(
            { response, message -> onSuggestionsLoaded(keyword, response, message) },
            { error -> onSuggestionsError(error) }
        )
    }

    /**
     * The keyword is used only for logging; the list replaces any earlier suggestions as-is.
     */
    fun onSuggestionsLoaded(
        keyword: String,
        data: List<SearchSuggestionItem>,
        @Suppress("UNUSED_PARAMETER") message: String
    ) {
        _searchSuggestions.value = data
        MyLogUtils.d(TAG, "Search suggestions for '$keyword': ${data.size} items")
    }

    private fun onSuggestionsError(error: String) {
        _errorMessage.value = error
        _searchSuggestions.value = emptyList()
        MyLogUtils.e(TAG, "Failed to get search suggestions: $error")
    }

    fun clearSearchHistory() {
        // A missing user id is sent as an empty string instead of skipping the request.
        val uid = UserDataManager.getUserId() ?: ""
        RxManager.method?.deleteSearchHistory(uid, "001")?.request(
            { response, message -> onHistoryCleared(response, message) },
            { error -> onClearHistoryError(error) }
        )
    }

    private fun onHistoryCleared(
        @Suppress("UNUSED_PARAMETER") data: Any,
        @Suppress("UNUSED_PARAMETER") message: String
    ) {
        // Only the recent history is emptied here; wantSearchList keeps its current value until
        // the next load.
        _searchHistory.value = emptyList()
        MyLogUtils.d(TAG, "Search history cleared")
    }

    private fun onClearHistoryError(error: String) {
        // A failed clear leaves both history lists unchanged and only posts the error.
        _errorMessage.value = error
        MyLogUtils.e(TAG, "Failed to clear search history: $error")
    }

    fun addProductHistory(productId: String) {
        // As in clearSearchHistory, a missing user id becomes an empty string in the params.
        val uid = UserDataManager.getUserId() ?: ""
        val params = mapOf(
            "productId" to productId,
            "uid" to uid
        )
        RxManager.method?.addProductHistory(params)?.request(
            { response, message -> onProductHistoryAdded(productId, this, response, message) },
            { error -> onAddProductHistoryError(error) }
        )
    }

    /**
     * The reload goes through the passed viewModel; addProductHistory passes itself.
     */
    fun onProductHistoryAdded(
        productId: String,
        viewModel: SearchViewModel,
        @Suppress("UNUSED_PARAMETER") data: Any,
        @Suppress("UNUSED_PARAMETER") message: String
    ) {
        MyLogUtils.d(TAG, "Product history added: $productId")
        // Reload search history after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.loadSearchHistory()
        }, 500)
    }

    /**
     * This failure is only logged; errorMessage is not set, so observers see nothing.
     */
    private fun onAddProductHistoryError(error: String) {
        MyLogUtils.e(TAG, "Failed to add product history: $error")
    }
}
