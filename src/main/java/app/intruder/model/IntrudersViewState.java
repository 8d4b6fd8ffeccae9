/*
 * Immutable pair of the intruder photo item list and the backup record list for the intruders
 * screen, with value equality over both lists. The lists are stored as passed. Changes made later
 * through another reference show through here and alter equals and hashCode.
 */
package app.intruder.model;

import java.util.List;

import app.data.database.backup.BackupRecord;

import kotlin.jvm.internal.Intrinsics;

public final class IntrudersViewState {

    public final List<IntrudersPhotoItemViewState> photoItems;
    public final List<BackupRecord> intruderPackages;

    public IntrudersViewState(List<IntrudersPhotoItemViewState> intrudersPhotoItemViewStateList, List<BackupRecord> intruderPackageList) {
        // Both lists must be non-null; a null argument throws at construction, which lets hashCode
        // call hashCode on them without checks.
        Intrinsics.checkNotNullParameter(intrudersPhotoItemViewStateList, "intrudersPhotoItemViewStateList");
        Intrinsics.checkNotNullParameter(intruderPackageList, "intruderPackageList");
        this.photoItems = intrudersPhotoItemViewStateList;
        this.intruderPackages = intruderPackageList;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof IntrudersViewState)) {
            return false;
        } else {
            final IntrudersViewState other = (IntrudersViewState)object;
            // List equality is element by element in order, so the same items in another order
            // make two states unequal.
            if (!Intrinsics.areEqual(this.photoItems, other.photoItems)) {
                return false;
            } else if (!Intrinsics.areEqual(this.intruderPackages, other.intruderPackages)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Standard 31-multiplier combination: for list hashes 2 and 5 the result is 2 * 31 + 5 =
        // 67. Equal states always get equal hashes, as equals requires.
        int hash = this.photoItems.hashCode() * 31;
        List packages = this.intruderPackages;
        return (hash + packages.hashCode());
    }

    public String toString() {
        // Produces text like IntrudersViewState(intrudersPhotoItemViewStateList=[...],
        // intruderPackageList=[...]), using each list's own toString.
        StringBuilder builder = new StringBuilder("IntrudersViewState(intrudersPhotoItemViewStateList=");
        builder.append(this.photoItems).append(", intruderPackageList=");
        builder.append(this.intruderPackages).append(')');
        String result = builder.toString();
        return result;
    }
}
