/*
 * Declares the conversation table's data operations: an insert, a list delete, a full clear, a
 * live read of all rows, a boolean-filtered read, a lookup by String id and a flag update by int
 * id.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.deo;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;

import java.util.List;

@Keep
public interface InnovativeConversationTblDao {
    void delete(List<InnovativeConversationTable> gridItems);

    void deleteAllHistory();

    LiveData<List<InnovativeConversationTable>> getAllConversation();

    List<InnovativeConversationTable> getAllFavItems(boolean mode);

    InnovativeConversationTable getConversationRecord(String id);

    void insert(InnovativeConversationTable gridItems);

    void updateFAv(boolean favFlag, int id);
}
