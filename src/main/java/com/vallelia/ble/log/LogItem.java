/*
 * Wraps a mutable key-value map for one log entry. The constructor stamps it with the current time
 * in whole seconds under __time__.
 */
package com.vallelia.ble.log;

import java.util.HashMap;
import java.util.Map;

public class LogItem {
    Map<String, Object> content;

    public Map<String, Object> getContent() {
        return content;
    }

    public void putTime(int time){
        content.put("__time__", time);
    }

    /**
     * Null or empty keys are dropped silently. A null value is stored as an empty string, so this
     * path never puts null into content.
     */
    public void putValue(String key, String value) {
        if(key != null && !key.isEmpty()){
            if (value == null){
                content.put(key, "");
            } else {
                content.put(key, value);
            }
        }

    }

    public LogItem()
    {
        content = new HashMap<String, Object>();
        content.put("__time__", new Long(System.currentTimeMillis() / 1000).intValue());
    }

    @Override
    public String toString() {
        return "Log{" +
                "mContent=" + content +
                '}';
    }
}
