package app.moreabout2

import android.content.Context
import com.orange.domain.entity.moreabout.MoreAboutEntity
import com.orange.esimfortravelers.EsimApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the "more about" content for the stored language (English by default)
 * on the IO dispatcher and publishes it; any failure only hides the progress state.
 */
suspend fun MoreInfoViewModel.fetchMoreAbout() {
    try {
        val sharedPreferences = EsimApplication.getAppContext()
            .getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        val deviceLanguage = sharedPreferences.getString("language", null) ?: "en"

        val moreAbout: MoreAboutEntity? = withContext(Dispatchers.IO) {
            moreAboutRepository.getMoreAbout("more_about_$deviceLanguage.json")
        }

        if (moreAbout != null) {
            updateProgress(showProgressBar = false)
            content = toUiModel(moreAbout)
            mutableEntity.l(moreAbout)
        }
    } catch (exception: Exception) {
        updateProgress(showProgressBar = false)
    }
}
