/*
 * Holds one report item: name, label, type and note strings that start empty rather than null, a
 * count, and a map from string keys to long values filled through putValue.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportData {
    
    public String name = "";
    public String label = "";
    public int count = 0;
    public String note = "";
    public String type = "";
    
    public Map<String, Long> values = new HashMap<>();
    
    /**
     * If the key is already present, its value is replaced.
     */
    public void putValue(String key, long value) {
        values.put(key, value);
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public int getCount() {
        return count;
    }
    
    public String getNote() {
        return note;
    }
    
    /**
     * Returns a new list copied from the key set, so editing the list does not touch the map. Its
     * order follows HashMap iteration and is unspecified.
     */
    public List<String> getKeys() {
        List<String> list = new ArrayList<>();
        list.addAll(values.keySet());
        return list;
    }
    
    public long getValue(String key) {
        // For a key absent from values, get returns null, and unboxing that null to long throws
        // NullPointerException.
        return values.get(key);
    }
    
    public String getType() {
        return type;
    }
    
    public String getLabel() {
        return label;
    }
    
    public String getName() {
        return name;
    }
    
    public void setCount(int count) {
        this.count = count;
    }
    
    public void setNote(String note) {
        this.note = note;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
}
