package com.locker.app.model;

import java.util.ArrayList;
import java.util.List;

/** Vault counts to show: all four types, or one; hasCounts false shows " ( - )" instead. */
public final class VaultUpdate {
    public final VaultCount count;
    public final List<VaultCount> counts;
    public final boolean hasCounts;

    public VaultUpdate(ArrayList<VaultCount> counts, boolean hasCounts) {
        this.count = null;
        this.counts = counts;
        this.hasCounts = hasCounts;
    }

    public VaultUpdate(VaultCount count, boolean hasCounts) {
        this.count = count;
        this.counts = new ArrayList<>();
        this.hasCounts = hasCounts;
    }
}
