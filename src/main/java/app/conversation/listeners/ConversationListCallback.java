/*
 * Takes a new list of conversation rows and pushes it into InnovativeConversationActivity. The
 * list is stored both as is and as a copy, the adapter's item list is rebuilt with one ChatItem
 * per row, the adapter is refreshed and the recycler view is scrolled to the last item. The
 * activity's emptyView, loadingView and loading-state methods are then toggled from the copy's
 * size and the adapter's selectedPositions. The adapter must be set on the activity before the
 * first call.
 */
package app.conversation.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import app.adapters2.ConversationAdapter;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;

import java.util.ArrayList;
import java.util.List;

public final class ConversationListCallback extends Lambda implements Function1 {

    public final InnovativeConversationActivity activity;

    public ConversationListCallback(InnovativeConversationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        int i;
        List list = (List) o;
        InnovativeConversationActivity conversationActivity = this.activity;
        // conversationList keeps the same list object, which may be null. conversationItems is
        // always a fresh ArrayList, empty for null, so the size check below needs no null test.
        conversationActivity.conversationList = list;
        conversationActivity.conversationItems = list == null ? new ArrayList() : new ArrayList(list);
        ConversationAdapter adapter = conversationActivity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The adapter's own list is cleared and refilled in place, so the adapter keeps holding
        // the same list object.
        ArrayList arrayList = adapter.items;
        arrayList.clear();
        if (list != null) {
            int i2 = 0;
            for (Object obj : list) {
                i = i2 + 1;
                // The counter goes negative only after more than Integer.MAX_VALUE rows, where
                // throwIndexOverflow stops the loop.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                } else {
                    ConversationAdapter.ChatItem chatItem = new ConversationAdapter.ChatItem((InnovativeConversationTable) obj);
                    arrayList.add(chatItem);
                    i2 = i;
                }
            }
        }
        conversationActivity.adapter.notifyDataSetChanged();
        conversationActivity.getBinding().recyclerView.scrollToPosition(arrayList.size() - 1);
        // With no rows, hideLoadingState runs, emptyView is hidden (8, GONE) and loadingView is
        // shown (0, VISIBLE). With rows, loadingView is hidden and either showLoadingState runs,
        // while any position is selected, or emptyView is shown.
        if (conversationActivity.conversationItems.size() == 0) {
            conversationActivity.hideLoadingState();
            conversationActivity.getBinding().emptyView.setVisibility(8);
            conversationActivity.getBinding().loadingView.setVisibility(0);
        } else {
            ConversationAdapter conversationAdapter = conversationActivity.adapter;
            if (conversationAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            if ((conversationAdapter.selectedPositions.size() == 0 ? 0 : 1) != 0) {
                conversationActivity.showLoadingState();
            } else {
                conversationActivity.getBinding().emptyView.setVisibility(0);
            }
            conversationActivity.getBinding().loadingView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
