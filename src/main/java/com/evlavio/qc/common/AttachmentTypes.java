/*
 * Photo and video attachment kinds. AttachmentOfType matches case-insensitively and throws
 * IllegalArgumentException for any other name.
 */
package com.evlavio.qc.common;

public enum AttachmentTypes {
    PHOTO("PHOTO"), VIDEO("VIDEO");
    private final String text;
    private AttachmentTypes(final String s) { this.text = s; }
    public String toString() { return text; }

    public static AttachmentTypes AttachmentOfType(String name) { return AttachmentTypes.valueOf(name.toUpperCase()); }
}
