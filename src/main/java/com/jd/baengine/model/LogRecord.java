package com.jd.baengine.model;

/**
 * One stored record: its row id and its JSON text.
 */
public class LogRecord {
    private long id;
    private String data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
