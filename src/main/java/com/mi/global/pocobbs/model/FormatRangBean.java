/*
 * Range whose start and end are kept by RangBean. It also carries a topic search result record and
 * an upload format text, both null until their setters are called.
 */
package com.mi.global.pocobbs.model;

public class FormatRangBean extends RangBean {
    private TopicSearchResultModel.Data.Record record;
    private String uploadFormatText;

    public TopicSearchResultModel.Data.Record getRecord() {
        return this.record;
    }

    public void setRecord(TopicSearchResultModel.Data.Record record) {
        this.record = record;
    }

    public FormatRangBean(int start, int end) {
        super(start, end);
    }

    public String getUploadFormatText() {
        return this.uploadFormatText;
    }

    public void setUploadFormatText(String uploadFormatText) {
        this.uploadFormatText = uploadFormatText;
    }
}
