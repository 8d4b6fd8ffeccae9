/*
 * Applies each VaultUpdate from the view model to PersonalFragment by storing totals in its four
 * count fields, rewriting the matching labels, and asking the pager callback to refresh its
 * adapter. An update can carry a single count for one type, a list of counts, or both, and each is
 * handled in turn. A label reads the type name followed by " (n)" when hasCounts is true and by "
 * ( - )" otherwise.
 */
package app.vault.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;

import com.locker.app.model.VaultCount;
import com.locker.app.model.VaultUpdate;
import app.ui.main.listener.MainViewContract;

import kotlin.jvm.internal.Intrinsics;

public final class VaultCountObserver implements Observer {
    /**
     * The fragment whose count fields and labels are updated; the observer is registered against
     * its view lifecycle.
     */
    public final PersonalFragment fragment;

    public VaultCountObserver(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        PersonalFragment personalFragment = this.fragment;
        VaultUpdate vaultUpdate = (VaultUpdate) o;
        Intrinsics.checkNotNullParameter(personalFragment, "this$0");
        // count holds one type's total; when it is null this block is skipped and only the list
        // below applies.
        VaultCount vaultCount = vaultUpdate.count;
        if (vaultCount != null) {
            int type = vaultCount.type;
            // Codes 1 to 4 mean images, videos, audio and files, the same values onClick puts in
            // EXTRA_TYPE; any other code skips this block.
            if (type == 1) {
                personalFragment.imageCount = vaultCount.count;
                // For example type 1 with count 7 and hasCounts true gives the images label with "
                // (7)"; with hasCounts false the label shows " ( - )" although imageCount is still
                // set to 7.
                if (vaultUpdate.hasCounts) {
                    View root = personalFragment.getView();
                    TextView textView = (TextView) (root == null ? null : root.findViewById(R.id.tvImages));
                    StringBuilder sb = new StringBuilder();
                    sb.append(personalFragment.getString(R.string.tabs_vault_images)).append(" (");
                    textView.setText(sb.append(personalFragment.imageCount).append(')').toString());
                } else {
                    View root = personalFragment.getView();
                    ((TextView) (root == null ? null : root.findViewById(R.id.tvImages))).setText(Intrinsics.stringPlus(personalFragment.getString(R.string.tabs_vault_images), " ( - )"));
                }
                // The adapter is refreshed after every single-type update, whichever label
                // changed.
                MainViewContract mainViewContract = personalFragment.pagerCallback;
                if (mainViewContract != null) {
                    mainViewContract.refreshAdapter();
                }
            } else if (type == 2) {
                personalFragment.videoCount = vaultCount.count;
                if (vaultUpdate.hasCounts) {
                    View root = personalFragment.getView();
                    TextView textView = (TextView) (root == null ? null : root.findViewById(R.id.tvVideos));
                    StringBuilder sb = new StringBuilder();
                    sb.append(personalFragment.getString(R.string.tabs_vault_videos)).append(" (");
                    textView.setText(sb.append(personalFragment.videoCount).append(')').toString());
                } else {
                    View root = personalFragment.getView();
                    ((TextView) (root == null ? null : root.findViewById(R.id.tvVideos))).setText(Intrinsics.stringPlus(personalFragment.getString(R.string.tabs_vault_videos), " ( - )"));
                }
                MainViewContract mainViewContract = personalFragment.pagerCallback;
                if (mainViewContract != null) {
                    mainViewContract.refreshAdapter();
                }
            } else if (type == 3) {
                personalFragment.audioCount = vaultCount.count;
                if (vaultUpdate.hasCounts) {
                    View root = personalFragment.getView();
                    TextView textView = (TextView) (root == null ? null : root.findViewById(R.id.tvAudios));
                    StringBuilder sb = new StringBuilder();
                    sb.append(personalFragment.getString(R.string.tabs_vault_audios)).append(" (");
                    textView.setText(sb.append(personalFragment.audioCount).append(')').toString());
                } else {
                    View root = personalFragment.getView();
                    ((TextView) (root == null ? null : root.findViewById(R.id.tvAudios))).setText(Intrinsics.stringPlus(personalFragment.getString(R.string.tabs_vault_audios), " ( - )"));
                }
                MainViewContract mainViewContract = personalFragment.pagerCallback;
                if (mainViewContract != null) {
                    mainViewContract.refreshAdapter();
                }
            } else if (type == 4) {
                personalFragment.fileCount = vaultCount.count;
                if (vaultUpdate.hasCounts) {
                    View root = personalFragment.getView();
                    TextView textView = (TextView) (root == null ? null : root.findViewById(R.id.tvFiles));
                    StringBuilder sb = new StringBuilder();
                    sb.append(personalFragment.getString(R.string.tabs_vault_files)).append(" (");
                    textView.setText(sb.append(personalFragment.fileCount).append(')').toString());
                } else {
                    View root = personalFragment.getView();
                    ((TextView) (root == null ? null : root.findViewById(R.id.tvFiles))).setText(Intrinsics.stringPlus(personalFragment.getString(R.string.tabs_vault_files), " ( - )"));
                }
                MainViewContract mainViewContract = personalFragment.pagerCallback;
                if (mainViewContract != null) {
                    mainViewContract.refreshAdapter();
                }
            }
        }
        // Each entry stores its count, then all four labels are redrawn.
        for (VaultCount item : vaultUpdate.counts) {
            // A full count lists four entries in type order 1 to 4, and each pass redraws all
            // labels from the fields; with images 3 and videos 5, the first pass already shows 3
            // images but still shows the previously stored video total, and only the fourth pass
            // shows every new total.
            int itemType = item.type;
            if (itemType == 1) {
                personalFragment.imageCount = item.count;
            } else if (itemType == 2) {
                personalFragment.videoCount = item.count;
            } else if (itemType == 3) {
                personalFragment.audioCount = item.count;
            } else if (itemType == 4) {
                personalFragment.fileCount = item.count;
            }
            // When hasCounts is false all four labels show " ( - )" regardless of the stored
            // totals.
            if (vaultUpdate.hasCounts) {
                View imagesRoot = personalFragment.getView();
                TextView imagesView = (TextView) (imagesRoot == null ? null : imagesRoot.findViewById(R.id.tvImages));
                StringBuilder imagesText = new StringBuilder();
                imagesText.append(personalFragment.getString(R.string.tabs_vault_images)).append(" (");
                imagesView.setText(imagesText.append(personalFragment.imageCount).append(')').toString());
                View videosRoot = personalFragment.getView();
                TextView videosView = (TextView) (videosRoot == null ? null : videosRoot.findViewById(R.id.tvVideos));
                StringBuilder videosText = new StringBuilder();
                videosText.append(personalFragment.getString(R.string.tabs_vault_videos)).append(" (");
                videosView.setText(videosText.append(personalFragment.videoCount).append(')').toString());
                View audiosRoot = personalFragment.getView();
                TextView audiosView = (TextView) (audiosRoot == null ? null : audiosRoot.findViewById(R.id.tvAudios));
                StringBuilder audiosText = new StringBuilder();
                audiosText.append(personalFragment.getString(R.string.tabs_vault_audios)).append(" (");
                audiosView.setText(audiosText.append(personalFragment.audioCount).append(')').toString());
                View filesRoot = personalFragment.getView();
                TextView filesView = (TextView) (filesRoot == null ? null : filesRoot.findViewById(R.id.tvFiles));
                StringBuilder filesText = new StringBuilder();
                filesText.append(personalFragment.getString(R.string.tabs_vault_files)).append(" (");
                filesView.setText(filesText.append(personalFragment.fileCount).append(')').toString());
            } else {
                View imagesRoot = personalFragment.getView();
                ((TextView) (imagesRoot == null ? null : imagesRoot.findViewById(R.id.tvImages))).setText(((Object) personalFragment.getString(R.string.tabs_vault_images)) + " ( - )");
                View videosRoot = personalFragment.getView();
                ((TextView) (videosRoot == null ? null : videosRoot.findViewById(R.id.tvVideos))).setText(((Object) personalFragment.getString(R.string.tabs_vault_videos)) + " ( - )");
                View audiosRoot = personalFragment.getView();
                ((TextView) (audiosRoot == null ? null : audiosRoot.findViewById(R.id.tvAudios))).setText(((Object) personalFragment.getString(R.string.tabs_vault_audios)) + " ( - )");
                View filesRoot = personalFragment.getView();
                ((TextView) (filesRoot == null ? null : filesRoot.findViewById(R.id.tvFiles))).setText(((Object) personalFragment.getString(R.string.tabs_vault_files)) + " ( - )");
            }
            // The callback is asked to refresh once per entry, so four times for a full count.
            MainViewContract mainViewContract = personalFragment.pagerCallback;
            if (mainViewContract != null) {
                mainViewContract.refreshAdapter();
            }
        }
    }
}
