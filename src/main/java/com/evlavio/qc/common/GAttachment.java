/*
 * Holds one attachment record: its id, file name, photo or video type, owning module, linked
 * record id, search key, metadata text, upload date and uploader id, all plain values with getters
 * and setters. fromJSON builds one from a JSON object, reading every text field through
 * Commons.getString and converting the type and module names into their enums.
 */
package com.evlavio.qc.common;

import org.json.JSONObject;

public class GAttachment {
    private String attachmentId;
    private String fileName;
    private AttachmentTypes attachmentType;
    private AppModules module;
    private String linkedId;
    private String fastSearchKey;
    private String attachmentMetaData;
    private String uploadedDate;
    private String uploadedByUserId;

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public AttachmentTypes getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(AttachmentTypes attachmentType) {
        this.attachmentType = attachmentType;
    }

    public AppModules getModule() {
        return module;
    }

    public void setModule(AppModules module) {
        this.module = module;
    }

    public String getLinkedId() {
        return linkedId;
    }

    public void setLinkedId(String linkedId) {
        this.linkedId = linkedId;
    }

    public String getFastSearchKey() {
        return fastSearchKey;
    }

    public void setFastSearchKey(String fastSearchKey) {
        this.fastSearchKey = fastSearchKey;
    }

    public String getAttachmentMetaData() {
        return attachmentMetaData;
    }

    public void setAttachmentMetaData(String attachmentMetaData) {
        this.attachmentMetaData = attachmentMetaData;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public String getUploadedByUserId() {
        return uploadedByUserId;
    }

    public void setUploadedByUserId(String uploadedByUserId) {
        this.uploadedByUserId = uploadedByUserId;
    }

    /**
     * Maps snake_case keys onto the fields, such as attachment_id, filename, linked_module and
     * uploaded_by, and a null input gives null. A missing text key becomes an empty string.
     * attachment_type and linked_module must name a constant in any letter case, such as photo or
     * qos. A missing key or an unknown name makes valueOf throw IllegalArgumentException, and no
     * partial object is returned.
     */
    public static GAttachment fromJSON(JSONObject input) {
        if(input == null) return null;
        GAttachment attachment = new GAttachment();
        attachment.setAttachmentId(Commons.getString(input, "attachment_id"));
        attachment.setAttachmentMetaData(Commons.getString(input, "attachment_meta_data"));
        attachment.setAttachmentType(AttachmentTypes.AttachmentOfType(Commons.getString(input, "attachment_type")));
        attachment.setFastSearchKey(Commons.getString(input, "fast_search_key"));
        attachment.setFileName(Commons.getString(input, "filename"));
        attachment.setModule(AppModules.ModuleFrom(Commons.getString(input, "linked_module")));
        attachment.setLinkedId(Commons.getString(input, "linked_id"));
        attachment.setUploadedDate(Commons.getString(input, "uploaded_date"));
        attachment.setUploadedByUserId(Commons.getString(input, "uploaded_by"));
        return attachment;
    }
}
