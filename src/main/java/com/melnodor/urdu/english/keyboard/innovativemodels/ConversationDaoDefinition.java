/*
 * Gives the container the conversation-table DAO taken from the shared InnovativeMyDatabase. It is
 * registered as a single, so it runs once per container and the DAO stays tied to that one
 * database object.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.room.InnovativeMyDatabase;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeConversationTblDao;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class ConversationDaoDefinition extends Lambda<InnovativeConversationTblDao> implements Function2<Scope, DefinitionParameters, InnovativeConversationTblDao> {
    public static final ConversationDaoDefinition INSTANCE = new ConversationDaoDefinition();



    @Override
    public final InnovativeConversationTblDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving the database here runs the database's single definition on first use, so a
        // failure to open the database surfaces from this call too.
        return ((InnovativeMyDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(InnovativeMyDatabase.class), null, null)).conversationTblDao();
    }


    public ConversationDaoDefinition() {
        super(2);
    }
}
