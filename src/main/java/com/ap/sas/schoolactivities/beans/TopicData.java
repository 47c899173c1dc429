package com.ap.sas.schoolactivities.beans;

/**
 * A topic of a lesson, read from the local database.
 */
public class TopicData {

    private String topicId;
    private String topicName;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
