/*
 * Immutable value object grouping two ZXing DataCharacter values, a head and a possibly null tail,
 * with an optional FinderPattern, compared on all three fields.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bits;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

import java.util.Objects;

public final class CodeEntry {
    public final DataCharacter head;

    public final DataCharacter tail;

    public final FinderPattern meta;

    public CodeEntry(DataCharacter head, DataCharacter tail, FinderPattern meta) {
        this.head = head;
        this.tail = tail;
        this.meta = meta;
    }

    public FinderPattern getMeta() {
        return meta;
    }

    public DataCharacter getHead() {
        return head;
    }

    public DataCharacter getTail() {
        return tail;
    }

    public boolean isTailAbsent() {
        return tail == null;
    }

    @Override
    public boolean equals(Object codeEntry) {
        if (!(codeEntry instanceof CodeEntry)) {
            return false;
        }

        CodeEntry instance = (CodeEntry) codeEntry;
        // Objects.equals lets any field be null; two entries with all fields null are equal.
        return Objects.equals(head, instance.head)
                && Objects.equals(tail, instance.tail)
                && Objects.equals(meta, instance.meta);
    }

    @Override
    public int hashCode() {
        // XOR of the null-safe field hashes gives equal entries equal hashes; entries with head
        // and tail swapped also collide.
        return Objects.hashCode(head) ^ Objects.hashCode(tail) ^ Objects.hashCode(meta);
    }

    @Override
    public String toString() {
        // Prints the pattern's value rather than the pattern itself, or "null".
        return "[ " + head + " , " + tail + " : " + (meta == null ? "null" : meta.getValue()) + " ]";
    }
}
