/*
 * Routes a conversation row event, given as the row, its position and an action string, to the
 * activity. Single and long clicks change the selection held in the activity's adapter and refresh
 * a count label. Speaker clicks read the row's translated text aloud. As a three-argument Kotlin
 * function, it takes boxed arguments and always returns Unit.
 */
package app.conversation.listeners;

import android.util.Log;
import android.widget.TextView;

import app.adapters2.ConversationAdapter;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles actions triggered by users on conversation items.
 * Can respond to single clicks, long clicks, or speaker button clicks.
 */
public final class ConversationActionHandler extends Lambda implements Function3 {
    /**
     * Activity whose adapter, binding and view model every branch reads.
     */
    public final InnovativeConversationActivity activity;

    public ConversationActionHandler(InnovativeConversationActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object tableObj, Object positionObj, Object actionObj) {
        InnovativeConversationTable table = (InnovativeConversationTable) tableObj;
        // The position arrives boxed, and casting to Number accepts any numeric box before taking
        // its int value.
        int position = ((Number) positionObj).intValue();
        String action = (String) actionObj;

        // A null action throws here, before the switch, so callers must always pass an action
        // string.
        Intrinsics.checkNotNullParameter(action, "string");

        // Switching on the hash and then confirming with equals stops a different string that
        // shares a hash from running a branch.
        switch (action.hashCode()) {
            case -89954816: // "SingleClick"
                if (action.equals("SingleClick")) {
                    try {
                        ConversationAdapter adapter = activity.adapter;
                        // An unset adapter throws UninitializedPropertyAccessException, which the
                        // surrounding catch swallows, so the tap is then ignored.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        adapter.toggleSelection(position, table);

                        TextView selectionText = activity.getBinding().selectionText;
                        StringBuilder builder = new StringBuilder();
                        builder.append('(');
                        ConversationAdapter countAdapter = activity.adapter;
                        if (countAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        // After toggling, the label shows the selected count in parentheses; for
                        // example, three selected rows give "(3)".
                        String label = builder.append(countAdapter.selectedPositions.size()).append(')').toString();
                        selectionText.setText(label);
                    } catch (Exception e) {
                        // ignore errors silently
                    }
                }
                break;
            case 2105990220: // "LongClick"
                if (action.equals("LongClick")) {
                    int code = InnovativeConversationActivity.DEFAULT_CODE;
                    try {
                        ConversationAdapter adapter = activity.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        // A long click starts selection on this row. Failures here are logged
                        // instead of being dropped silently as in the single-click branch.
                        adapter.startSelection(position, table);

                        StringBuilder builder = new StringBuilder();
                        builder.append('(');
                        ConversationAdapter countAdapter = activity.adapter;
                        if (countAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        String label = builder.append(countAdapter.selectedPositions.size()).append(')').toString();
                        activity.getBinding().selectionText.setText(label);
                    } catch (Exception e) {
                        Log.e("ContentValues", "123de12123No-"); // Log error
                    }
                }
                break;
            case 1106047209: // "SpeakerClick"
                if (action.equals("SpeakerClick")) {
                    // Extract language info and text from table
                    Intrinsics.checkNotNull(table);
                    // Speaking needs a non-null row with both a destination language code and
                    // output text. Since this branch has no catch, a missing value throws to the
                    // caller.
                    String langCode = table.getDestLanCode();
                    Intrinsics.checkNotNull(langCode);
                    String text = table.getOutputString();
                    Intrinsics.checkNotNull(text);

                    InnovativeDataRepository repository = activity.getViewModel().repository;
                    // Stop is called before setting the language and speaking, so the previous
                    // speech is told to end before the new request is made.
                    repository.stopTTS();
                    repository.setLangAndSpeakOut(langCode, text);
                }
                break;
            default:
                // No matching action; do nothing
                break;
        }

        return Unit.INSTANCE;
    }
}
