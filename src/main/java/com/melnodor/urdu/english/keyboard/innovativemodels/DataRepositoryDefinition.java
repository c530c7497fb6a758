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

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds InnovativeDataRepository from the captured applicationInnovativeClass plus nine entries
 * looked up by class. Each lookup class must match a registration in ModuleDeclaration.
 */
final class DataRepositoryDefinition extends k_2<InnovativeDataRepository> implements p_2<b_2, a_2, InnovativeDataRepository> {
   final ApplicationInnovativeClass applicationInnovativeClass;

    @Override
   public final InnovativeDataRepository invoke(b_2 $this$single, a_2 it) {
      j_2.f($this$single, "$this$single");
      j_2.f(it, "it");
      // Arguments follow the constructor's parameter order. Each cast is checked at run time, so a
      // lookup that returns another type throws ClassCastException here rather than later in the
      // repository.
      return  new InnovativeDataRepository(this.applicationInnovativeClass, (LanguageList) $this$single.a(null, t_2.a(LanguageList.class), null), (ThemeProvider) $this$single.a(null, t_2.a(ThemeProvider.class), null), (VoiceRecognitionCodes) $this$single.a(null, t_2.a(VoiceRecognitionCodes.class), null), (PreferenceStore) $this$single.a(null, t_2.a(PreferenceStore.class), null), (InnovativeConversationTblDao) $this$single.a(null, t_2.a(InnovativeConversationTblDao.class), null), (InnovativeTranslationTblDAO) $this$single.a(null, t_2.a(InnovativeTranslationTblDAO.class), null), (InnovativeFavoriteTblDAO) $this$single.a(null, t_2.a(InnovativeFavoriteTblDAO.class), null), (InnovativeSpeechHelper) $this$single.a(null, t_2.a(InnovativeSpeechHelper.class), null), (ThemeBackgroundDAO) $this$single.a(null, t_2.a(ThemeBackgroundDAO.class), null));
   }

    DataRepositoryDefinition(ApplicationInnovativeClass applicationInnovativeClass) {
        super(2);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }
}
