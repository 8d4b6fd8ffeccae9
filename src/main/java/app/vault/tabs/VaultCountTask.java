/*
 * Counts the items stored in the vault and posts the totals to the view model's results. For each
 * requested kind it loads that kind's albums through AlbumLoader and sums their count fields. Type
 * 0 does this for all four kinds and posts them as a list, types 1 to 4 post a single VaultCount,
 * and any other type posts nothing. forceReload is copied unchanged into each posted VaultUpdate.
 */
package app.vault.tabs;

import kotlin.jvm.functions.Function0;

import app.lock.core.media.loader.AlbumLoader;
import app.lock.core.model.Album;
import com.locker.app.model.VaultCount;
import com.locker.app.model.VaultUpdate;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class VaultCountTask extends Lambda implements Function0 {
    /**
     * 0 requests all four kinds, 1 to 4 request one kind each.
     */
    public final int type;
    public final PersonalViewModel viewModel;
    public final boolean forceReload;

    public VaultCountTask(int type, PersonalViewModel viewModel, boolean forceReload) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.type = type;
        this.viewModel = viewModel;
        this.forceReload = forceReload;
    }

    @Override
    public Object invoke() {
        int requestedType = this.type;
        int total = 0;
        if (requestedType == 0) {
            // Type 0 counts every vault type at once.
            int imageCount = 0;
            int videoCount = 0;
            int audioCount = 0;
            int fileCount = 0;
            // Totals are sums of album counts; three image albums holding 2, 5 and 0 items give
            // imageCount 7.
            for (Album album : (ArrayList<Album>) (ArrayList) AlbumLoader.loadAlbums(1, null)) {
                imageCount += album.count;
            }

            for (Album album : (ArrayList<Album>) (ArrayList) AlbumLoader.loadAlbums(2, null)) {
                videoCount += album.count;
            }

            for (Album album : (ArrayList<Album>) (ArrayList) AlbumLoader.loadAlbums(3, null)) {
                audioCount += album.count;
            }

            for (Album album : (ArrayList<Album>) (ArrayList) AlbumLoader.loadAlbums(4, null)) {
                fileCount += album.count;
            }

            ArrayList<VaultCount> counts = new ArrayList<>();
            // VaultCount takes the count first and the type second; entries are added in type
            // order 1 to 4.
            counts.add(new VaultCount(imageCount, 1));
            counts.add(new VaultCount(videoCount, 2));
            counts.add(new VaultCount(audioCount, 3));
            counts.add(new VaultCount(fileCount, 4));
            PersonalViewModel personalViewModel = this.viewModel;
            VaultUpdate vaultUpdate = new VaultUpdate(counts, this.forceReload);
            // postValue may be called from any thread and delivers on the main thread; if several
            // posts happen before delivery, observers see only the last.
            personalViewModel.results.postValue(vaultUpdate);
        } else if (requestedType == 1) {
            for (Album album : (ArrayList<Album>) (ArrayList) AlbumLoader.loadAlbums(1, null)) {
                total += album.count;
            }

            PersonalViewModel personalViewModel = this.viewModel;
            // The single count carries the requested type, which the observer uses to choose the
            // label.
            VaultUpdate vaultUpdate = new VaultUpdate(new VaultCount(total, this.type), this.forceReload);
            personalViewModel.results.postValue(vaultUpdate);
        } else if (requestedType == 2) {
            for (Album album : (ArrayList<Album>) (ArrayList) AlbumLoader.loadAlbums(2, null)) {
                total += album.count;
            }

            PersonalViewModel personalViewModel = this.viewModel;
            VaultUpdate vaultUpdate = new VaultUpdate(new VaultCount(total, this.type), this.forceReload);
            personalViewModel.results.postValue(vaultUpdate);
        } else if (requestedType == 3) {
            for (Album album : (ArrayList<Album>) (ArrayList) AlbumLoader.loadAlbums(3, null)) {
                total += album.count;
            }

            PersonalViewModel personalViewModel = this.viewModel;
            VaultUpdate vaultUpdate = new VaultUpdate(new VaultCount(total, this.type), this.forceReload);
            personalViewModel.results.postValue(vaultUpdate);
        } else if (requestedType == 4) {
            for (Album album : (ArrayList<Album>) (ArrayList) AlbumLoader.loadAlbums(4, null)) {
                total += album.count;
            }

            PersonalViewModel personalViewModel = this.viewModel;
            VaultUpdate vaultUpdate = new VaultUpdate(new VaultCount(total, this.type), this.forceReload);
            personalViewModel.results.postValue(vaultUpdate);
        }

        // The return value is unused; Unit satisfies Function0.
        return Unit.INSTANCE;
    }
}
