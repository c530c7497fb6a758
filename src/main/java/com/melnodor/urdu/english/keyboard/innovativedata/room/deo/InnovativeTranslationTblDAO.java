/*
 * Declares the translation table's data operations: a list delete, a full clear, a
 * boolean-filtered read, a live read of all rows, a lookup by Integer id, an insert that returns a
 * long, a flag update by int id and two Boolean updates applied across lists of ids.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.deo;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;

import java.util.List;

@Keep
public interface InnovativeTranslationTblDAO {
    void delete(List<InnovativeTranslationTable> gridItems);

    void deleteAllHistory();

    List<InnovativeTranslationTable> getAllFavItems(boolean mode);

    LiveData<List<InnovativeTranslationTable>> getAllTranslations();

    InnovativeTranslationTable getTranslationRecord(Integer id);

    long insert(InnovativeTranslationTable gridItems);

    void updateDeleteAllFavorite(boolean isDelete, List<Integer> Ids);

    void updateFAv(Boolean favFlag, int id);

    void updateTranslationDelFav(Boolean isDelete, List<Integer> Ids);
}
