package com.mivorio.dev533261.app559058;

public final class Sentinel {
    private Sentinel() {
    }

    /**
     * Package-visible path to the private constructor; the byte argument is ignored.
     */
    Sentinel(byte unused) {
        this();
    }
}
