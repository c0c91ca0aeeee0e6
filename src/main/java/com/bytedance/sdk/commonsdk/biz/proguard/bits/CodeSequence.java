/*
 * Holds a snapshot of CodeEntry values together with a bit count and a terminal flag. Equality and
 * hashing use only the entries and the flag, never bits.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bits;

import java.util.ArrayList;
import java.util.List;

public final class CodeSequence {
    public final List<CodeEntry> codes;

    public final int bits;

    public final boolean terminal;

    public CodeSequence(List<CodeEntry> codes, int bits, boolean terminal) {
        // Copies the list, so later changes to the caller's list are not seen; getCodes still
        // hands out this internal copy itself.
        this.codes = new ArrayList<>(codes);
        this.bits = bits;
        this.terminal = terminal;
    }

    public List<CodeEntry> getCodes() {
        return codes;
    }

    public int getBits() {
        return bits;
    }

    /**
     * Uses list equality, so order and length must match.
     */
    public boolean sameCodes(List<CodeEntry> array) {
        return codes.equals(array);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CodeSequence)) {
            return false;
        }

        CodeSequence seq = (CodeSequence) obj;
        return codes.equals(seq.codes)
                && terminal == seq.terminal;
    }

    @Override
    public int hashCode() {
        return codes.hashCode() ^ Boolean.valueOf(terminal).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + codes + " }";
    }
}
