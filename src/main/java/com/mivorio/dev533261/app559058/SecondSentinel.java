package com.mivorio.dev533261.app559058;

public final class SecondSentinel {
    private SecondSentinel() {
    }

    /**
     * Package-visible path to the private constructor; the byte argument is ignored.
     */
    SecondSentinel(byte unused) {
        this();
    }
}
