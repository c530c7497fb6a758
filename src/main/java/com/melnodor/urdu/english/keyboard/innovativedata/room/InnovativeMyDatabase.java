/*
 * Declares the database type with four abstract accessors, one DAO each for conversation,
 * translation, favorite and theme background data; InnovativeMyDatabase_Impl supplies the tables
 * and the DAO instances.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room;

import androidx.room.RoomDatabase;

import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeConversationTblDao;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeTranslationTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO;

public abstract class InnovativeMyDatabase extends RoomDatabase {
    public abstract InnovativeConversationTblDao conversationTblDao();

    public abstract InnovativeTranslationTblDAO translationTblDao();

    public abstract InnovativeFavoriteTblDAO favoriteTblDao();

    public abstract ThemeBackgroundDAO themeTblDao();
}
