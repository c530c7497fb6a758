/*
 * Declares data access for stored theme background images: an observable list of every row and an
 * insert that returns its row id.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.deo;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable;

import java.util.List;

@Keep
public interface ThemeBackgroundDAO {
    LiveData<List<ThemeBackgroundTable>> getAllImages();

    long insert(ThemeBackgroundTable model);
}
