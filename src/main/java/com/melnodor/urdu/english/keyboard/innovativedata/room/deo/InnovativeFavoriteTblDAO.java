/*
 * Declares the favorites table's data operations: single and list deletes, a full clear, a
 * boolean-filtered read, a live read of all rows, a lookup by Integer id, an insert and a flag
 * update by int id.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.deo;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;

import java.util.List;

@Keep
public interface InnovativeFavoriteTblDAO {
    void delete(InnovativeFavoriteTable table);

    void delete(List<InnovativeFavoriteTable> gridItems);

    void deleteAllFavorite();

    List<InnovativeFavoriteTable> getAllFavItems(boolean mode);

    LiveData<List<InnovativeFavoriteTable>> getAllFavorite();

    InnovativeFavoriteTable getFavoriteRecord(Integer id);

    void insert(InnovativeFavoriteTable table);

    void updateFAv(boolean favFlag, int id);
}
