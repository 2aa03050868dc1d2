/*
 * Serves the more-about content by passing the requested file name straight to the JSON helper,
 * which reads and parses it.
 */
package app.moreabout;

import com.orange.data.datasource.local.JSONHelper;
import com.orange.domain.entity.moreabout.MoreAboutEntity;

// The "more about" content, from the app's JSON assets.
public final class MoreAboutRepositoryImpl implements MoreAboutRepository {
    public final JSONHelper jsonHelper;

    public MoreAboutRepositoryImpl(JSONHelper jsonHelper) {
        this.jsonHelper = jsonHelper;
    }

    @Override
    public MoreAboutEntity getMoreAbout(String fileName) {
        // Whatever the helper returns, null included, goes back unchanged.
        return jsonHelper.fetchParsedJSONInfoForMoreAbout(fileName);
    }
}
