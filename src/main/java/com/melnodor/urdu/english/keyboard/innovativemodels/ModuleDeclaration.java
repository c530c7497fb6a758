package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;
import com.melnodor.urdu.english.keyboard.innovativedata.room.InnovativeMyDatabase;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeConversationTblDao;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeTranslationTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO;
import com.melnodor.urdu.english.keyboard.utils.InnovativeSpeechHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;

import app.ads.ConsentManager;

import app.core.LanguageList;
import app.core.PreferenceStore;
import app.core.ThemeProvider;
import app.core.VoiceRecognitionCodes;

import kb.h_2;

import tc.a_2;

import va.l_2;

import ui.viewmodel.BackgroundViewModel;
import ui.viewmodel.ConverterViewModel;
import ui.viewmodel.DictionaryViewModel;
import ui.viewmodel.EmptyViewModel;
import ui.viewmodel.FlagViewModel;
import ui.viewmodel.KeyboardViewModel;
import ui.viewmodel.LanguageNameViewModel;
import ui.viewmodel.LanguageViewModel;
import ui.viewmodel.NetworkStatusViewModel;
import ui.viewmodel.NetworkViewModel;
import ui.viewmodel.QiblaDirectionViewModel;
import ui.viewmodel.SettingsViewModel;
import ui.viewmodel.TasbihViewModel;
import ui.viewmodel.TtsLanguageViewModel;

import wa.j_2;
import wa.k_2;
import wa.t_2;

/**
 * Fills a module with 13 kind 1 entries and 14 kind 2 view-model entries. Four factories keep
 * applicationInnovativeClass from this constructor instead of looking up a Context.
 */
final class ModuleDeclaration extends k_2 implements l_2 {
    final  ApplicationInnovativeClass applicationInnovativeClass;


    /**
     * Each entry gets its own call to $this$module.a(false), and all entries share the same
     * rootScope. The factories registered here look up other classes; every class they ask for,
     * except Context, is registered in this method.
     */
    public final void invoke(a_2 $this$module) {
        j_2.f($this$module, "$this$module");
        // single definitions (kind 1)
        FirebaseAnalyticsDefinition firebaseAnalyticsDefinition = FirebaseAnalyticsDefinition.INSTANCE;
        pc.b_2 options = $this$module.a(false);
        vc.b_2 rootScope = $this$module.a;
        pc.a_2 beanDefinition = new pc.a_2<>(rootScope, t_2.a(FirebaseAnalytics.class), firebaseAnalyticsDefinition, 1, options);
        // definitions is a java.util.HashSet, which keeps no insertion order. The order of the
        // blocks below therefore sets no order of creation; each factory looks up its inputs by
        // class only when it runs.
        HashSet definitions = $this$module.d;
        h_2.d(definitions, beanDefinition);

        options = $this$module.a(false);
        // The four DAO entries that follow read InnovativeMyDatabase from the scope. This entry
        // must stay registered under the same class, or every DAO factory loses its source.
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(InnovativeMyDatabase.class), InnovativeMyDatabaseDefinition.INSTANCE, 1, options));
        // This factory holds applicationInnovativeClass directly rather than asking the scope for
        // Context.
        ConsentManagerDefinition consentManagerDefinition = new ConsentManagerDefinition(applicationInnovativeClass);
        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(ConsentManager.class), consentManagerDefinition, 1, options));
        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(InnovativeConversationTblDao.class), ConversationDaoDefinition.INSTANCE, 1, options));
        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(InnovativeTranslationTblDAO.class), TranslationDaoDefinition.INSTANCE, 1, options));
        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(InnovativeFavoriteTblDAO.class), FavoriteDaoDefinition.INSTANCE, 1, options));

        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(ThemeBackgroundDAO.class), ThemeBackgroundDaoDefinition.INSTANCE, 1, options));
        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(PreferenceStore.class), PreferenceStoreDefinition.INSTANCE, 1, options));

        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(LanguageList.class), LanguageListDefinition.INSTANCE, 1, options));
        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(ThemeProvider.class), ThemeProviderDefinition.INSTANCE, 1, options));

        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(VoiceRecognitionCodes.class), VoiceRecognitionCodesDefinition.INSTANCE, 1, options));
        options = $this$module.a(false);
        // SpeechHelperDefinition constructs a new InnovativeSpeechHelper per call. The three
        // entries above it instead return existing INSTANCE objects.
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(InnovativeSpeechHelper.class), SpeechHelperDefinition.INSTANCE, 1, options));

        // DataRepositoryDefinition looks up nine of the entries above. All fourteen view-model
        // factories below look up InnovativeDataRepository, so this entry sits under all of them.
        DataRepositoryDefinition dataRepositoryDefinition = new DataRepositoryDefinition(applicationInnovativeClass);
        options = $this$module.a(false);
        h_2.d(definitions, new pc.a_2<>(rootScope, t_2.a(InnovativeDataRepository.class), dataRepositoryDefinition, 1, options));

        // view model definitions (kind 2)
        options = $this$module.a(false);
        // View-model entries use kind 2, and each one is passed to h_2.v after h_2.d. Kind 1
        // entries skip h_2.v, so keep the pair together when adding a view model.
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(SettingsViewModel.class), SettingsViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(QiblaDirectionViewModel.class), QiblaDirectionViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(TasbihViewModel.class), TasbihViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(FlagViewModel.class), FlagViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(TtsLanguageViewModel.class), TtsLanguageViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(DictionaryViewModel.class), DictionaryViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(BackgroundViewModel.class), BackgroundViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        // Like the NetworkViewModel entry after it, this factory takes applicationInnovativeClass
        // from the module, not from the scope.
        NetworkStatusViewModelDefinition networkStatusViewModelDefinition = new NetworkStatusViewModelDefinition(applicationInnovativeClass);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(NetworkStatusViewModel.class), networkStatusViewModelDefinition, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        NetworkViewModelDefinition networkViewModelDefinition = new NetworkViewModelDefinition(applicationInnovativeClass);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(NetworkViewModel.class), networkViewModelDefinition, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);

        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(KeyboardViewModel.class), KeyboardViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(LanguageViewModel.class), LanguageViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(LanguageNameViewModel.class), LanguageNameViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(EmptyViewModel.class), EmptyViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
        options = $this$module.a(false);
        beanDefinition = new pc.a_2<>(rootScope, t_2.a(ConverterViewModel.class), ConverterViewModelDefinition.INSTANCE, 2, options);
        h_2.d(definitions, beanDefinition);
        h_2.v(beanDefinition);
    }

    ModuleDeclaration(ApplicationInnovativeClass applicationInnovativeClass) {
        // The 1 equals the parameter count of invoke(a_2); the definition classes pass 2 for their
        // two-parameter invoke.
        super(1);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }

    /**
     * An argument that is not an a_2 fails the cast with ClassCastException. The result is always
     * la.m_2.a.
     */
    @Override
    public Object invoke(Object o) {
        invoke((a_2) o);
        return la.m_2.a;
    }
}
