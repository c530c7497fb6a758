package app.conversation.listeners;

import android.content.DialogInterface;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;

import app.core.ResourceIds;
import app.ui.TranslationFragment;

/**
 * DismissClickListener
 *
 * This listener handles the "dismiss" action for dialog buttons.
 * The behavior depends on the `type` value:
 * - type == 0: dismiss dialog in InnovativeConversationActivity
 * - type == 1: dismiss dialog of the translation screen
 * - other types: do nothing
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 and 1 dismiss the dialog. Any other value leaves it open.
     */
    public final int type;  // Defines which dismissal behavior to use

    public DismissClickListener(int type) {
        this.type = type;
    }

    /**
     * Executes on click of the dismiss button.
     * Dismisses the dialog for types 0 and 1.
     */
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The button index i is ignored, so any button that carries this listener behaves the
        // same.
        switch (type) {
            case 0: {
                int code = InnovativeConversationActivity.DEFAULT_CODE;
                // Just dismiss the dialog
                dialog.dismiss();
                break;
            }
            case 1: {
                // Read the lastTranslation property
                InnovativeTranslationTable lastTranslation = TranslationFragment.lastTranslation;
                dialog.dismiss();
                break;
            }
            // No dismiss here, so the dialog stays visible for unknown types.
            default: {
                // Read the default flag but no action done
                int flag = ResourceIds.DEFAULT_FLAG;
                break;
            }
        }
    }
}
