package com.locker.app.model;

/** How many vault files of one type (1 images, 2 videos, 3 audios, 4 files). */
public final class VaultCount {
    public final int count;
    public final int type;

    public VaultCount(int count, int type) {
        this.count = count;
        this.type = type;
    }
}
