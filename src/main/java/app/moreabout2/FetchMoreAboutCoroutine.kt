package app.moreabout2

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.orange.domain.entity.moreabout.MoreAboutEntity
import com.orange.esimfortravelers.EsimApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the "more about" content for the stored language (English by default)
 * on the IO dispatcher and publishes it; any failure only hides the progress state.
 */
suspend fun MoreAboutViewModel.fetchMoreAbout() {
    try {
        val sharedPreferences = EsimApplication.getAppContext()
            .getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // A missing key falls back to "en", giving the file name "more_about_en.json".
        val deviceLanguage = sharedPreferences.getString("language", null) ?: "en"

        // Only the repository read runs on IO; the state updates below resume on the caller's
        // dispatcher.
        val moreAbout: MoreAboutEntity? = withContext(Dispatchers.IO) {
            moreAboutRepository.getMoreAbout("more_about_$deviceLanguage.json")
        }

        // A null result leaves the loading state on and the previous content untouched.
        if (moreAbout != null) {
            setLoading(false)
            content = MoreAboutViewModel.toUiModel(this, moreAbout)
            mutableEntity.value = moreAbout
        }
    } catch (exception: Exception) {
        setLoading(false)
    }
}

/** Starts the loading in the view model's scope, as the more info screen does when it opens. */
fun MoreAboutViewModel.launchFetchMoreAbout() = viewModelScope.launch { fetchMoreAbout() }
