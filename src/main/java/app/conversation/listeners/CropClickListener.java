/*
 * Starts an image crop when clicked, allowing at most one crop per activity at a time. It reads
 * the activity's cropJob; while that job is active, it only shows a toast. Otherwise it launches
 * CroppingCropImageCoroutine on the main dispatcher in the activity's lifecycle scope, targeting
 * folder/fileName. It stores the returned job back into cropJob, which the next click checks.
 */
package app.conversation.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.io.File;

public final class CropClickListener implements View.OnClickListener {
    public final File folder;
    public final String fileName;
    public final CroopingActivity activity;

    public CropClickListener(CroopingActivity activity, File folder, String fileName) {
        this.activity = activity;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        int i = CroopingActivity.DEFAULT_VALUE;
        CroopingActivity activity = this.activity;
        File folder = this.folder;
        String fileName = this.fileName;
        Job cropJob = activity.cropJob;
        // A null job (no crop started yet) and a finished or cancelled job both allow a new crop.
        if (cropJob == null || !cropJob.isActive()) {
            z = false;
        }
        if (z) {
            Toast.makeText(activity, "Previous crop is still in progress", 0).show();
        } else {
            // The lifecycle scope cancels the crop coroutine when the activity is destroyed.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // Assigning the job here is what lets a later click see that the crop is still active.
            activity.cropJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CroppingCropImageCoroutine(folder, fileName, activity, null));
        }
    }
}
