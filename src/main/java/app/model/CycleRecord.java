/*
 * Holds one cycle record filled from a nested Builder. Callers set values on a Builder and call
 * build, which passes the builder to the constructor so it can copy each value. After construction
 * only period and note have setters, though every field stays public. getNote is the one accessor
 * with logic: it falls back to a generated default when no note is stored.
 */
package app.model;

import android.text.TextUtils;

public class CycleRecord {
    
    /**
     * These initial values are overwritten in the constructor by the builder's values.
     */
    public String title = null;
    public String label = null;
    public String code = null;
    public boolean enabled = false;
    public String colorName = null;
    public String note = null;
    public int length = 0;
    public int period = 0;
    
    /**
     * Copies all eight values once, so reassigning builder fields afterwards leaves this record
     * unchanged. A null builder throws NullPointerException at the first getter call.
     */
    public CycleRecord(Builder builder) {
        title = builder.getTitle();
        label = builder.getLabel();
        code = builder.getCode();
        enabled = builder.isEnabled();
        colorName = builder.getColorName();
        length = builder.getLength();
        period = builder.getPeriod();
        note = builder.getNote();
    }
    
    public String getColorName() {
        return colorName;
    }
    
    public int getPeriod() {
        return period;
    }
    
    public String getCode() {
        return code;
    }
    
    public String getLabel() {
        return label;
    }
    
    public int getLength() {
        return length;
    }
    
    public String getNote() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes this return
        // format.CycleRecordFormatter.getDefaultNote(this). The default is computed on every call
        // and is never stored in note.
        if (TextUtils.isEmpty(note)) {
            return format.CycleRecordFormatter.getDefaultNote(this);
        }
        return note;
    }
    
    public String getTitle() {
        return title;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setPeriod(int period) {
        this.period = period;
    }
    
    public void setNote(String note) {
        this.note = note;
    }
    
    /**
     * Collects CycleRecord values, with defaults matching the record's own. build can be called
     * repeatedly, and each call creates a new record from the builder's current values.
     */
    public static class Builder {
        
        public String title = null;
        public String label = null;
        public String code = null;
        public boolean enabled = false;
        public String colorName = null;
        public int length = 0;
        public int period = 0;
        public String note = null;
        
        public CycleRecord build() {
            return new CycleRecord(this);
        }
        
        public String getTitle() {
            return title;
        }
        
        public String getLabel() {
            return label;
        }
        
        public String getCode() {
            return code;
        }
        
        public boolean isEnabled() {
            return enabled;
        }
        
        public int getPeriod() {
            return period;
        }
        
        public String getNote() {
            return note;
        }
        
        public String getColorName() {
            return colorName;
        }
        
        public int getLength() {
            return length;
        }
        
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
        
        public void setColorName(String colorName) {
            this.colorName = colorName;
        }
        
        public void setPeriod(int period) {
            this.period = period;
        }
        
        public void setCode(String code) {
            this.code = code;
        }
        
        public void setLabel(String label) {
            this.label = label;
        }
        
        public void setLength(int length) {
            this.length = length;
        }
        
        public void setNote(String note) {
            this.note = note;
        }
        
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
