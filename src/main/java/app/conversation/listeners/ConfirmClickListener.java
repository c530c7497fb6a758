package app.conversation.listeners;

import android.content.DialogInterface;

import app.core.ResourceIds;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * ConfirmClickListener
 *
 * This class handles clicks on the confirmation button of a dialog.
 * It performs different actions depending on the `type` value.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * 'type' selects the action (0: delete all conversations, otherwise: run the positive action).
     * 'target' is the InnovativeConversationActivity for type 0, or the positive action otherwise.
     */
    public final int type;
    /**
     * Must match type: an InnovativeConversationActivity for 0, a Function0 for anything else. A
     * mismatch only shows up as a ClassCastException on click.
     */
    public final Object target;

    public ConfirmClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Called when a confirmation button is clicked.
     * behavior depends on 'type':
     * - type == 0: Delete all messages in InnovativeConversationActivity and dismiss the dialog.
     * - any other type: Execute the positive action callback.
     */
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The button index i is ignored, so every button of the dialog acts the same.
        switch (type) {
            case 0: {
                InnovativeConversationActivity activity = (InnovativeConversationActivity) target;
                int code = InnovativeConversationActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every conversation is deleted through the repository before the dialog closes.
                activity.getViewModel().repository.deleteAllConversation();
                dialog.dismiss();
                break;
            }
            // Unlike type 0, this branch never dismisses the dialog itself.
            default: {
                Function0 callback = (Function0) target;
                int flag = ResourceIds.DEFAULT_FLAG;
                // A null callback fails here instead of at invoke.
                Intrinsics.checkNotNullParameter(callback, "$positiveAction");
                // Call the positive action
                callback.invoke();
                break;
            }
        }
    }
}
