package app.move;

import app.database.DatabaseHelper;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import c.p.r;

import app.lock.core.model.ScanProgress;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the move progress, the completion flag and the database helper used by the move task.
 */
public final class MoveViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;
    public final r<Boolean> done = new r<>();
    public final r<ScanProgress> progress = new r<>();

    public MoveViewModel(DatabaseHelper appLockHelper) {
        super();
        Intrinsics.e(appLockHelper, "appLockHelper");
        this.appLockHelper = appLockHelper;
        // Starting at FALSE means observers see a value at once, and only a later TRUE marks
        // completion.
        this.done.j(Boolean.FALSE);
    }
}
