/*
 * Collects LogItem entries under a topic and source, and uses fastjson to turn them into one JSON
 * object. The __logs__ array in that object holds each item's content map, in the order addLog
 * received the items. The timestamp field is kept on the group, but toJson does not write it.
 */
package com.vallelia.ble.log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogGroup {
    private String topic = "";
    private String source = "";
    protected List<LogItem> logs = new ArrayList<LogItem>();
    private long timestamp = System.currentTimeMillis();

    public LogGroup()
    {
    }

    /**
     * The keys written are __source__, __topic__ and __logs__. Each item's map becomes one JSON
     * object, so an empty group yields an empty __logs__ array.
     */
    public String toJson() {
       JSONObject object = new JSONObject();
               object.put("__source__", source);
               object.put("__topic__", topic);

       JSONArray array = new JSONArray();
       for(LogItem item : logs) {
           Map map = item.getContent();
           JSONObject log = new JSONObject(map);
           array.add(log);
       }
       object.put("__logs__",array);
        return object.toJSONString();
    }


    public long getTimestamp() {
        return timestamp;
    }

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void addLog(LogItem log) {
        logs.add(log);

    }

    public void setSource(String source) {
        this.source = source;
    }
}
