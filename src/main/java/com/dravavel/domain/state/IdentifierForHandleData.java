/*
 * Gives each of three constants a fixed long id. The ids run opposite to declaration order, so
 * DOWNLOAD has ordinal 0 but id 3. Read getId, not ordinal, when the id is needed.
 */
package com.dravavel.domain.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IdentifierForHandleData {
    DOWNLOAD(3), DELETE(2), CURRENT(1);

    private final long id;
    private static final EnumEntries<IdentifierForHandleData> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IdentifierForHandleData> getEntries() {
        return entries;
    }

    IdentifierForHandleData(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }
}
