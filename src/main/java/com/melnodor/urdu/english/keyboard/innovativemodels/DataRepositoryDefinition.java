/*
 * Builds the one InnovativeDataRepository for the container. It combines the application object
 * with nine dependencies drawn from the container: language, theme and voice-code objects, the
 * preference store, three table DAOs, the speech helper and the theme-background DAO.
 * ModuleDeclaration creates this definition with the application and registers it as a single, and
 * every view-model definition resolves this repository, so all of them share it.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeConversationTblDao;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeTranslationTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO;
import com.melnodor.urdu.english.keyboard.utils.InnovativeSpeechHelper;

import app.core.LanguageList;
import app.core.PreferenceStore;
import app.core.ThemeProvider;
import app.core.VoiceRecognitionCodes;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class DataRepositoryDefinition extends Lambda<InnovativeDataRepository> implements Function2<Scope, DefinitionParameters, InnovativeDataRepository> {
   /**
    * The application object given by ModuleDeclaration. It is passed straight in as the first
    * constructor argument rather than resolved from the scope.
    */
   final ApplicationInnovativeClass applicationInnovativeClass;

    @Override
   public final InnovativeDataRepository invoke(Scope $this$single, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Arguments are resolved left to right in constructor order. If any type lacks an entry,
      // resolution throws and no repository is made. Resolving the DAOs here also opens the
      // database on first use.
      return  new InnovativeDataRepository(this.applicationInnovativeClass, (LanguageList) $this$single.get(Reflection.getOrCreateKotlinClass(LanguageList.class), null, null), (ThemeProvider) $this$single.get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null), (VoiceRecognitionCodes) $this$single.get(Reflection.getOrCreateKotlinClass(VoiceRecognitionCodes.class), null, null), (PreferenceStore) $this$single.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (InnovativeConversationTblDao) $this$single.get(Reflection.getOrCreateKotlinClass(InnovativeConversationTblDao.class), null, null), (InnovativeTranslationTblDAO) $this$single.get(Reflection.getOrCreateKotlinClass(InnovativeTranslationTblDAO.class), null, null), (InnovativeFavoriteTblDAO) $this$single.get(Reflection.getOrCreateKotlinClass(InnovativeFavoriteTblDAO.class), null, null), (InnovativeSpeechHelper) $this$single.get(Reflection.getOrCreateKotlinClass(InnovativeSpeechHelper.class), null, null), (ThemeBackgroundDAO) $this$single.get(Reflection.getOrCreateKotlinClass(ThemeBackgroundDAO.class), null, null));
   }

    DataRepositoryDefinition(ApplicationInnovativeClass applicationInnovativeClass) {
        super(2);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }
}
