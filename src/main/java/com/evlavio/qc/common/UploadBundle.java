/*
 * Mutable holder that carries a file together with its attachment type, linked module and the
 * identifiers and metadata of one upload. Every field starts null and is read and written only
 * through its plain getter and setter, with no checks, defaults or ordering between calls.
 */
package com.evlavio.qc.common;

import java.io.File;

public class UploadBundle {
    /**
     * Nothing ties the fields together, so a bundle can hold a file with no type, module or ids;
     * callers must set each field they later read.
     */
    private File file;
    private AttachmentTypes attachment_type;
    private String uniqid;
    private String linked_id;
    private AppModules linked_module;
    private String fast_search_key;
    private String attachment_meta_data;
    private String user_id;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public AppModules getLinked_module() {
        return linked_module;
    }

    public void setLinked_module(AppModules linked_module) {
        this.linked_module = linked_module;
    }

    public String getLinked_id() {
        return linked_id;
    }

    public void setLinked_id(String linked_id) {
        this.linked_id = linked_id;
    }

    public String getFast_search_key() {
        return fast_search_key;
    }

    public void setFast_search_key(String fast_search_key) {
        this.fast_search_key = fast_search_key;
    }

    public String getAttachment_meta_data() {
        return attachment_meta_data;
    }

    public void setAttachment_meta_data(String attachment_meta_data) {
        this.attachment_meta_data = attachment_meta_data;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public AttachmentTypes getAttachment_type() {
        return attachment_type;
    }

    public void setAttachment_type(AttachmentTypes attachment_type) {
        this.attachment_type = attachment_type;
    }
}
