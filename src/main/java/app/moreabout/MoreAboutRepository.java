/*
 * Declares a lookup that returns a MoreAboutEntity for a given file name.
 */
package app.moreabout;

import com.orange.domain.entity.moreabout.MoreAboutEntity;

public interface MoreAboutRepository {
    MoreAboutEntity getMoreAbout(String fileName);
}
